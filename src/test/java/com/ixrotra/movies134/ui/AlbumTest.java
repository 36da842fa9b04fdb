/*
 * Drives the public album screen end to end. A video and then a photo are picked through the
 * picture selector into their album pages, and the rows the album DAO stores are checked. The
 * screen is then reopened, and its photo page is used to select and delete with confirmation and
 * to move a photo into the private album. The delete label's count and the empty hint are checked
 * after each step.
 */
package com.ixrotra.movies134.ui;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.movies134.AppTest;
import com.ixrotra.movies134.dao.DatabaseManager;
import com.ixrotra.movies134.entitys.AlbumEntity;
import com.ixrotra.movies134.ui.mime.album.PublicAlbumActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class AlbumTest extends AppTest {
    /**
     * Switches the main screen to the second tab and opens the public album from its entry; the
     * test calls this a second time to get the reopened screen.
     */
    private PublicAlbumActivity open() throws Exception {
        tab(1);
        return openEntry(R.id.tv_public_album);
    }

    private static View page(PublicAlbumActivity activity, int position) {
        // ViewPager2 tags each page's fragment "f" plus its item id, which here is the position; a
        // page that was never created gives a null fragment here.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment.getView();
    }

    /** Taps the page's add button, then a cell of the picker's grid and its complete button. */
    private void pick(PublicAlbumActivity activity, View page) throws Exception {
        page.findViewById(R.id.iv_add).performClick();
        PictureSelectorSupporterActivity picker = open(next(activity));
        RecyclerView cells = picker.findViewById(R.id.recycler);
        // The picker loads media in the background, and each page type expects exactly one file,
        // so a count of one means loading is done.
        waitFor(() -> cells.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand at a fixed size so that it binds a view holder
        // for position 0; without this, findViewHolderForAdapterPosition returns null.
        cells.measure(0, 0);
        cells.layout(0, 0, 1080, 1920);
        cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnCheck).performClick();
        picker.findViewById(R.id.ps_complete_select).performClick();
        idle();
        RecyclerView grid = page.findViewById(R.id.ablum_rec);
        // The album page shows the chosen file asynchronously, so this waits until its grid holds
        // the one item, at which point the empty hint must be gone.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, page.findViewById(R.id.zwtxt).getVisibility());
    }

    @Test
    public void addsSelectsMovesAndDeletesPhotos() throws Exception {
        grantStorage();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File photo = file("DCIM/a.jpg", 2048);
        File video = file("Movies/v.mp4", 4096);
        // Registers a 5000 ms duration for the video so that a metadata lookup on its path returns
        // a value.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), METADATA_KEY_DURATION, "5000");
        PublicAlbumActivity activity = open();
        View photos = page(activity, 0);
        // The photo page starts empty, which the empty hint shows once loading ends.
        waitFor(() -> photos.findViewById(R.id.zwtxt).getVisibility() == View.VISIBLE);
        pick(activity, page(activity, 1));
        // The video picked on page 1 is stored with type 1 and visibility 1, while the photo below
        // uses type 0, so the two pages are told apart by type.
        assertEquals(video.getAbsolutePath(), DatabaseManager.getInstance(activity).getAlbumDao()
                .queryByTypeAndVisibility(1, 1).get(0).getUrl());
        idle();
        pick(activity, photos);
        AlbumEntity picked = DatabaseManager.getInstance(activity).getAlbumDao().queryByTypeAndVisibility(0, 1).get(0);
        assertEquals(photo.getAbsolutePath(), picked.getUrl());
        // A second visible photo is inserted straight into the DAO, so the reopened page has two
        // items; its type is left unset, and the count of two on page 0 shows that this default
        // lands on the photo page.
        AlbumEntity other = new AlbumEntity();
        other.setUrl(file("DCIM/b.jpg", 2048).getAbsolutePath());
        other.setVisibility(1);
        DatabaseManager.getInstance(activity).getAlbumDao().insert(other);

        View reopened = page(open(), 0);
        RecyclerView again = reopened.findViewById(R.id.ablum_rec);
        TextView delete = reopened.findViewById(R.id.tv_delete);
        waitFor(() -> again.getAdapter().getItemCount() == 2);

        // Turns on manage mode; with nothing selected, delete only shows a toast and opens no new
        // dialog, as the unchanged latest dialog proves.
        reopened.findViewById(R.id.tv_mange).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        reopened.findViewById(R.id.tv_delete).performClick();
        assertEquals(activity.getString(R.string.vbst_toast_01), ShadowToast.getTextOfLatestToast());
        assertSame(shown, ShadowDialog.getLatestDialog());
        // Selecting one row raises the delete count to 1; confirming then removes exactly one
        // stored row and one grid item.
        clickItem(again, 0);
        assertEquals("删除(1)", delete.getText());
        reopened.findViewById(R.id.tv_delete).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.vbst_toast_02), ShadowToast.getTextOfLatestToast());
        List<AlbumEntity> left = DatabaseManager.getInstance(activity).getAlbumDao().queryByTypeAndVisibility(0, 1);
        assertEquals(1, left.size());
        assertEquals(1, again.getAdapter().getItemCount());

        // A moved photo leaves this album's page, unselected.
        clickItem(again, 0);
        // Moving to the private album keeps the row but sets its visibility to 0, and the page
        // drops it asynchronously, bringing back the empty hint.
        reopened.findViewById(R.id.tv_move).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_private).performClick();
        List<AlbumEntity> hidden = DatabaseManager.getInstance(activity).getAlbumDao().queryByTypeAndVisibility(0, 0);
        assertEquals(left.get(0).getUrl(), hidden.get(0).getUrl());
        waitFor(() -> again.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.zwtxt).getVisibility());
        assertEquals("删除(0)", delete.getText());

        reopened.findViewById(R.id.tv_mange).performClick();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.con_manage).getVisibility());
    }
}
