package com.ixrotra.movies134.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.movies134.AppTest;
import com.ixrotra.movies134.dao.DatabaseManager;
import com.ixrotra.movies134.entitys.AlbumEntity;
import com.ixrotra.movies134.ui.mime.album.PublicAlbumActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class AlbumTest extends AppTest {
    private PublicAlbumActivity open() throws Exception {
        tab(1);
        return openEntry(R.id.tv_public_album);
    }

    private static View page(PublicAlbumActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment.getView();
    }

    @Test
    public void addsSelectsMovesAndDeletesPhotos() throws Exception {
        grantStorage();
        PublicAlbumActivity activity = open();
        View photos = page(activity, 0);
        waitFor(() -> photos.findViewById(R.id.zwtxt).getVisibility() == View.VISIBLE);
        page(activity, 1).findViewById(R.id.iv_add).performClick();
        assertEquals(SelectMimeType.ofVideo(), SelectorProviders.getInstance().getSelectorConfig().chooseMode);
        idle();

        photos.findViewById(R.id.iv_add).performClick();
        assertEquals(SelectMimeType.ofImage(), SelectorProviders.getInstance().getSelectorConfig().chooseMode);
        next(activity);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), next(activity).getComponent().getClassName());
        LocalMedia picked = LocalMedia.create();
        picked.setRealPath(file("DCIM/a.jpg", 10).getAbsolutePath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(picked)));
        RecyclerView grid = photos.findViewById(R.id.ablum_rec);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, photos.findViewById(R.id.zwtxt).getVisibility());

        View reopened = page(open(), 0);
        RecyclerView again = reopened.findViewById(R.id.ablum_rec);
        waitFor(() -> again.getAdapter().getItemCount() == 1);

        reopened.findViewById(R.id.tv_mange).performClick();
        reopened.findViewById(R.id.tv_delete).performClick();
        assertEquals(activity.getString(R.string.vbst_toast_01), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        clickItem(again, 0);
        assertEquals("删除(1)", ((android.widget.TextView) reopened.findViewById(R.id.tv_delete)).getText());
        reopened.findViewById(R.id.tv_move).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_private).performClick();
        List<AlbumEntity> hidden = DatabaseManager.getInstance(activity).getAlbumDao().queryByTypeAndVisibility(0, 0);
        assertEquals(picked.getRealPath(), hidden.get(0).getUrl());

        reopened.findViewById(R.id.tv_delete).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.vbst_toast_02), ShadowToast.getTextOfLatestToast());
        assertTrue(DatabaseManager.getInstance(activity).getAlbumDao().queryByTypeAndVisibility(0, 0).isEmpty());
        assertEquals(0, again.getAdapter().getItemCount());

        reopened.findViewById(R.id.tv_mange).performClick();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.con_manage).getVisibility());
    }
}
