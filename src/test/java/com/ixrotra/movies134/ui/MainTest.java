/*
 * Confirms that the launcher is the main activity and that each of its four tabs selects the
 * matching pager page and creates that page's fragment. With storage, camera and audio granted up
 * front, each entry on the second tab must start its own screen directly.
 */
package com.ixrotra.movies134.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrotra.movies134.AppTest;
import com.ixrotra.movies134.ui.mime.album.PublicAlbumActivity;
import com.ixrotra.movies134.ui.mime.camera.CameraActivity;
import com.ixrotra.movies134.ui.mime.main.MainActivity;
import com.ixrotra.movies134.ui.mime.pwd.PasswordActivity;
import com.ixrotra.movies134.ui.mime.pwd.SetPasswordActivity;
import com.ixrotra.movies134.ui.mime.video.LocalVideoActivity;

import org.junit.Test;

import naifei.yscjvtb.flyuip.R;

public class MainTest extends AppTest {
    @Test
    public void theLauncherShowsFourTabsAndTheSecondOpensItsScreens() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = open(launch);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        String[] titles = {"首页", "相册", "工具", "我的"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            // Selecting a tab must move the pager to the same index; idle lets the pager create
            // that page, so its fragment, tagged "f" plus the index, has a view.
            tabs.getTabAt(i).select();
            idle();
            assertEquals(i, pager.getCurrentItem());
            assertNotNull(main.getSupportFragmentManager().findFragmentByTag("f" + i).getView());
        }
        tabs.getTabAt(1).select();
        idle();
        grantStorage();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        int[] entries = {R.id.tv_public_album, R.id.tv_private_album, R.id.tv_set_password, R.id.tv_camera,
                R.id.tv_local_video};
        Class<?>[] screens = {PublicAlbumActivity.class, PasswordActivity.class, SetPasswordActivity.class,
                CameraActivity.class, LocalVideoActivity.class};
        // entries and screens are paired by index, and each tap must start exactly the screen at
        // the same position.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i], open(next(main)).getClass());
        }
    }
}
