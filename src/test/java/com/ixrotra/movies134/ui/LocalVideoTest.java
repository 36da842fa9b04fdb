/*
 * Exercises the local video screen over files on the test storage. It covers the storage prompt,
 * listing only video files, deleting one from disk, moving the other into the public album, and
 * playing it in the player screen, including leaving full screen. A second test registers Refusing
 * for the media authority and only checks that the loading dialog closes.
 */
package com.ixrotra.movies134.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.movies134.AppTest;
import com.ixrotra.movies134.dao.DatabaseManager;
import com.ixrotra.movies134.entitys.AlbumEntity;
import com.ixrotra.movies134.ui.mime.video.LocalVideoActivity;
import com.ixrotra.movies134.ui.mime.video.VideoShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import naifei.yscjvtb.flyuip.R;

public class LocalVideoTest extends AppTest {
    @Test
    public void listsDeletesMovesAndPlaysDeviceVideos() throws Exception {
        File kept = file("Movies/kept.mp4", 30);
        File dropped = file("DCIM/dropped.mp4", 20);
        // Making dropped five seconds newer puts it at position 0, which is the row the delete
        // below removes.
        dropped.setLastModified(kept.lastModified() + 5000);
        // The image lets the count of two show that only videos are listed.
        file("DCIM/photo.jpg", 10);

        tab(1);
        main.findViewById(R.id.tv_local_video).performClick();
        // Declining the storage prompt starts no screen.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertNull(next(main));
        grantStorage();
        LocalVideoActivity activity = openEntry(R.id.tv_local_video);
        RecyclerView grid = activity.findViewById(R.id.recycler_local);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);

        // The right title button turns on manage mode, in which a tap selects a row instead of
        // playing it.
        activity.findViewById(R.id.tv_title_right).performClick();
        clickItem(grid, 0);
        activity.findViewById(R.id.tv_delete).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dropped.exists());
        assertEquals(1, grid.getAdapter().getItemCount());

        clickItem(grid, 0);
        activity.findViewById(R.id.tv_move).performClick();
        // Moving to the public album stores the video with type 1 and visibility 1, and the row
        // stays in the grid, as the later playback tap on position 0 shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_public).performClick();
        List<AlbumEntity> moved = DatabaseManager.getInstance(app).getAlbumDao().queryByTypeAndVisibility(1, 1);
        assertEquals(kept.getAbsolutePath(), moved.get(0).getUrl());

        // Tapping the right title button again leaves manage mode, so the next tap starts playback
        // with the file's absolute path.
        activity.findViewById(R.id.tv_title_right).performClick();
        assertEquals("管理", ((TextView) activity.findViewById(R.id.tv_title_right)).getText());
        clickItem(grid, 0);
        Intent play = next(activity);
        assertEquals(kept.getAbsolutePath(), play.getStringExtra("video_url"));
        // The player screen is built directly from the captured intent and must load that same
        // path.
        ActivityController<VideoShowActivity> player = Robolectric.buildActivity(VideoShowActivity.class, play).setup();
        JZVideoPlayerStandard view = player.get().findViewById(R.id.mJC);
        assertEquals(kept.getAbsolutePath(), view.getCurrentUrl());
        view.startButton.performClick();
        assertNotEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, view.currentState);
        view.fullscreenButton.performClick();
        JZVideoPlayer full = JZVideoPlayerManager.getSecondFloor();
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, full.currentScreen);
        Thread.sleep(JZVideoPlayer.FULL_SCREEN_NORMAL_DELAY); // the player ignores a back press at once
        // The first back press only leaves full screen; the second, after another delay, finishes
        // the activity.
        player.get().onBackPressed();
        idle();
        assertNull(JZVideoPlayerManager.getSecondFloor());
        assertFalse(player.get().isFinishing());
        Thread.sleep(JZVideoPlayer.FULL_SCREEN_NORMAL_DELAY);
        player.get().onBackPressed();
        assertTrue(player.get().isFinishing());
        // Tearing the screen down resets the player to its normal state.
        player.pause().stop().destroy();
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, view.currentState);
    }

    @Test
    public void aRefusedQueryClosesTheLoadingDialog() throws Exception {
        Robolectric.setupContentProvider(Refusing.class, "media");
        grantStorage();
        tab(1);
        openEntry(R.id.tv_local_video);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
