/*
 * Checks the storage page that tab(2) returns. Its used share and per-kind sizes come from a faked
 * StatFs, from files placed in the public folders and from one installed package. A refused media
 * query must leave the sizes alone, and the manager entries must open only once storage access is
 * granted.
 */
package com.ixrotra.movies134.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.ixrotra.movies134.AppTest;
import com.ixrotra.movies134.ui.mime.adm.AdmAppActivity;
import com.ixrotra.movies134.ui.mime.adm.AdmAudioActivity;
import com.ixrotra.movies134.ui.mime.adm.AdmImageActivity;
import com.ixrotra.movies134.ui.mime.adm.AdmWordActivity;
import com.ixrotra.movies134.ui.mime.adm.AdmZipActivity;
import com.ixrotra.movies134.utils.VTBStringUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import naifei.yscjvtb.flyuip.R;

public class ToolsTest extends AppTest {
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsStorageAndEachKindsSize() throws Exception {
        // Robolectric's StatFs uses 4096-byte blocks, so 100 blocks with 25 free give 409600 bytes
        // in all (400KB), 307200 used (300.0KB) and 75% used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25);
        file("DCIM/p.jpg", 1024);
        file("Movies/v.mp4", 2048);
        file("Music/a.mp3", 3072);
        file("Documents/d.pdf", 4096);
        file("Download/z.zip", 5120);
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new android.content.pm.ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.sourceDir = file("apps/notes.apk", 6144).getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(notes);
        // The apps size adds the installed apk's 6144 bytes to the app's own apk, so it is
        // computed here rather than fixed.
        String apps = VTBStringUtils.bytes2kb(6144 + new File(app.getApplicationInfo().sourceDir).length());

        View page = tab(2);
        // The sizes are filled in after the page appears, so the test waits for the apps and
        // archive labels before reading the rest.
        waitFor(() -> text(page, R.id.tv_size_04).equals(apps) && text(page, R.id.tv_size_06).equals("5.00KB"));
        assertEquals("75%", text(page, R.id.tv_storage));
        assertEquals("300.0KB", text(page, R.id.tv_memory_has_been_used));
        assertEquals("400KB", text(page, R.id.tv_total_memory));
        // Labels 01 to 06 are images, video, audio, apps, documents and archives, and each file
        // above shows in KB with two decimals, so 1024 bytes reads 1.00KB.
        String[] sizes = {"1.00KB", "2.00KB", "3.00KB", apps, "4.00KB", "5.00KB"};
        int[] labels = {R.id.tv_size_01, R.id.tv_size_02, R.id.tv_size_03, R.id.tv_size_04, R.id.tv_size_05,
                R.id.tv_size_06};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(sizes[i], text(page, labels[i]));
        }
    }

    @Test
    public void aRefusedMediaQueryLeavesTheSizesAsTheyWere() throws Exception {
        // With Refusing serving the media authority, the label read at once must be unchanged
        // after the sleep and idle let background work post back.
        Robolectric.setupContentProvider(Refusing.class, "media");
        View page = tab(2);
        String shown = text(page, R.id.tv_size_01);
        Thread.sleep(200);
        idle();
        assertEquals(shown, text(page, R.id.tv_size_01));
    }

    @Test
    public void managersOpenOnlyOnceStorageIsGranted() throws Exception {
        tab(2);
        assertEquals(AdmAppActivity.class, openEntry(R.id.iv_total_app).getClass());
        main.findViewById(R.id.iv_total_audio).performClick();
        // Confirming the dialog asks for storage. After the denial, the only intent started is the
        // permission request itself, and no manager screen follows.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(VTBStringUtils.getPersmissionsPrompt(app), ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(main).getAction());
        assertNull(next(main));

        grantStorage();
        int[] entries = {R.id.iv_total_audio, R.id.iv_total_image, R.id.iv_total_video, R.id.iv_total_word,
                R.id.iv_total_zip};
        // The image and video entries both open AdmImageActivity; the video entry differs only by
        // the type extra checked at the end.
        Class<?>[] screens = {AdmAudioActivity.class, AdmImageActivity.class, AdmImageActivity.class,
                AdmWordActivity.class, AdmZipActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i], openEntry(entries[i]).getClass());
        }
        main.findViewById(R.id.iv_total_video).performClick();
        assertEquals("video", next(main).getStringExtra("type"));
    }
}
