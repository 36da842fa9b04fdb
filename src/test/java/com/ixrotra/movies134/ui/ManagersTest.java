/*
 * Tests the file manager screens reached from the third tab: apps, audio, images, videos,
 * documents and archives. manager opens one with storage granted, waits until its list holds the
 * expected count and lays the list out so row view holders exist. menu, info and shared then read
 * row text, drive the per-row popup and unwrap the share chooser. The tests check which files each
 * screen lists, the row text, selection, sharing a single file, deleting from disk, closing media
 * cursors and closing the loading dialog after a refused query.
 */
package com.ixrotra.movies134.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.media.MediaMetadataRetriever.METADATA_KEY_ARTIST;
import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.movies134.AppTest;
import com.ixrotra.movies134.ui.mime.adm.ZipRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import naifei.yscjvtb.flyuip.R;

public class ManagersTest extends AppTest {
    /**
     * files is the exact count to wait for; laying the list out at 1080 by 1920 is what lets
     * findViewHolderForAdapterPosition return holders, so later row lookups depend on this call.
     */
    private RecyclerView manager(int entry, int files) throws Exception {
        grantStorage();
        tab(2);
        Activity screen = openEntry(entry);
        RecyclerView list = screen.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == files);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String info(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_info)).getText()
                .toString();
    }

    /** Picks an option of the menu that the row's more button opens. */
    private void menu(RecyclerView list, int row, int option) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_more).performClick();
        // The option is found in Robolectric's latest popup window, so only the menu opened last
        // can be driven.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(option).performClick();
        idle();
    }

    private static Uri shared(Activity screen) {
        // Sharing goes through a chooser, and the file URI sits in EXTRA_STREAM of the wrapped
        // intent.
        Intent chooser = next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void appManagerListsUserAppsAndOpensDetailsOrSharesTheApk() throws Exception {
        // Each installed package gets a real 10 byte apk as its source dir, so sharing can point
        // at an existing file.
        for (String name : new String[]{"com.example.notes", "com.example.system"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.sourceDir = file("apps/" + name + ".apk", 10).getAbsolutePath();
            info.applicationInfo.flags = name.endsWith("system") ? ApplicationInfo.FLAG_SYSTEM : 0;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        RecyclerView list = manager(R.id.iv_total_app, 2);
        Activity screen = (Activity) list.getContext();
        // Row order is not fixed, so the notes row is found by its info text.
        int notes = "com.example.notes".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_info)).getText().toString()) ? 0 : 1;
        menu(list, notes, R.id.tv_xx);
        Intent details = next(screen);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        // The details intent carries the package as a package: URI.
        assertEquals("package:com.example.notes", details.getDataString());
        menu(list, notes, R.id.tv_share);
        assertTrue(shared(screen).getPath().endsWith("apps/com.example.notes.apk"));
    }

    @Test
    public void audioManagerSelectsDeletesAndSharesExactlyOne() throws Exception {
        File first = file("Music/a.mp3", 100);
        File second = file("Music/b.wav", 200);
        // Only the first file gets metadata: 65000 ms is 65 seconds, shown as 01:05 after the
        // artist and two spaces, while the second row has no artist and 00:00.
        ShadowMediaMetadataRetriever.addMetadata(first.getAbsolutePath(), METADATA_KEY_DURATION, "65000");
        ShadowMediaMetadataRetriever.addMetadata(first.getAbsolutePath(), METADATA_KEY_ARTIST, "Ann");
        RecyclerView shown = manager(R.id.iv_total_audio, 2);
        assertEquals("Ann  01:05", info(shown, 0));
        assertEquals("  00:00", info(shown, 1));
        // The media store keeps the duration that it read first; the screen reads a missing one itself.
        ShadowMediaMetadataRetriever.addMetadata(second.getAbsolutePath(), METADATA_KEY_DURATION, "3000");
        ((Activity) shown.getContext()).finish();
        // Reopening runs the query again, and the second file's 3000 ms now shows as 00:03.
        RecyclerView list = manager(R.id.iv_total_audio, 2);
        assertEquals("  00:03", info(list, 1));
        Activity screen = (Activity) list.getContext();
        // The right title button shows the bottom buttons; delete with nothing selected only shows
        // a toast.
        screen.findViewById(R.id.tv_title_right).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.con_button).getVisibility());
        screen.findViewById(R.id.tv_delete).performClick();
        assertEquals(screen.getString(R.string.vbst_toast_01), ShadowToast.getTextOfLatestToast());
        // tv_se selects both rows, so the label counts 2; share then shows a toast and starts
        // nothing, because it takes exactly one selected file.
        screen.findViewById(R.id.tv_se).performClick();
        assertEquals("删除(2)", text(screen, R.id.tv_delete));
        screen.findViewById(R.id.tv_share).performClick();
        assertEquals("请选择一张图片在进行分享", ShadowToast.getTextOfLatestToast());
        assertNull(next(screen));

        // Tapping row 0 after selecting all deselects it, leaving only b.wav selected, and that
        // file is the one shared and deleted.
        clickItem(list, 0);
        assertEquals("删除(1)", text(screen, R.id.tv_delete));
        screen.findViewById(R.id.tv_share).performClick();
        assertTrue(shared(screen).getPath().endsWith("Music/b.wav"));
        screen.findViewById(R.id.tv_delete).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(first.exists());
        assertFalse(second.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void imageManagerDeletesPicturesAndVideoManagerListsVideos() throws Exception {
        File photo = file("DCIM/a.jpg", 100);
        // a.jpg is made five seconds newer than b.png so it comes first, and the mp4 lets the
        // count of two show that videos are left out.
        photo.setLastModified(file("DCIM/b.png", 100).lastModified() + 5000);
        file("Movies/c.mp4", 100);
        RecyclerView list = manager(R.id.iv_total_image, 2);
        Activity screen = (Activity) list.getContext();
        assertEquals("照片管理", text(screen, R.id.tv_title_center));
        clickItem(list, 0);
        screen.findViewById(R.id.tv_share).performClick();
        assertTrue(shared(screen).getPath().endsWith("DCIM/a.jpg"));
        screen.findViewById(R.id.tv_delete).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(photo.exists());
        assertEquals(1, list.getAdapter().getItemCount());

        screen.finish();
        // The video manager then lists only the one mp4.
        RecyclerView videos = manager(R.id.iv_total_video, 1);
        assertEquals("视频管理", text((Activity) videos.getContext(), R.id.tv_title_center));
    }

    @Test
    public void audioAndImageManagersCloseTheirCursors() throws Exception {
        // KeptCursors serves the media authority and records each cursor it returns in the static
        // given list, which is cleared first; the test passes once every recorded cursor is
        // closed.
        Robolectric.setupContentProvider(KeptCursors.class, "media");
        KeptCursors.given.clear();
        file("Music/a.mp3", 100);
        file("DCIM/a.jpg", 100);
        manager(R.id.iv_total_audio, 1);
        manager(R.id.iv_total_image, 1);
        waitFor(() -> KeptCursors.given.stream().allMatch(Cursor::isClosed));
    }

    @Test
    public void aRefusedQueryClosesTheImageManagersLoadingDialog() throws Exception {
        // With Refusing registered for the media authority, the image manager's query goes to it,
        // and the test only waits for the loading dialog to close.
        Robolectric.setupContentProvider(Refusing.class, "media");
        grantStorage();
        tab(2);
        openEntry(R.id.iv_total_image);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void documentAndArchiveManagersShowShareAndDeleteFiles() throws Exception {
        // b.txt is made newest so it is row 0, and the zip and mp3 let the count of two show that
        // only the pdf and the txt are listed.
        file("Documents/a.pdf", 100);
        File text = file("Documents/b.txt", 100);
        text.setLastModified(text.lastModified() + 5000);
        file("Download/c.zip", 100);
        file("Music/x.mp3", 100);
        RecyclerView list = manager(R.id.iv_total_word, 2);
        Activity screen = (Activity) list.getContext();
        menu(list, 0, R.id.tv_xx);
        // The detail option opens a popup whose content is a single TextView holding the file name
        // and its kind.
        String detail = ((TextView) shadowOf(app).getLatestPopupWindow().getContentView()).getText().toString();
        assertTrue(detail, detail.contains("b.txt") && detail.contains("文档"));
        menu(list, 0, R.id.tv_share);
        assertTrue(shared(screen).getPath().endsWith("Documents/b.txt"));
        // Delete from the row menu removes the file at once, with no confirmation dialog.
        menu(list, 0, R.id.tv_delete);
        assertFalse(text.exists());
        assertEquals(1, list.getAdapter().getItemCount());

        RecyclerView zips = manager(R.id.iv_total_zip, 1);
        menu(zips, 0, R.id.tv_xx);
        assertTrue(((TextView) shadowOf(app).getLatestPopupWindow().getContentView()).getText().toString()
                .contains("压缩包"));
        Activity archives = (Activity) zips.getContext();
        // The archive screen's right title button opens the zip record screen, which starts with
        // no records.
        archives.findViewById(R.id.tv_title_right).performClick();
        ZipRecordActivity record = open(next(archives));
        assertEquals(0, ((RecyclerView) record.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
