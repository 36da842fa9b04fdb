/*
 * Exercises the six-digit PIN keypad. type turns a string into clicks on keypad buttons, and the
 * tests check the toasts, the finishing and the stored value when a PIN is set, changed and then
 * used to open the private album.
 */
package com.ixrotra.movies134.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.movies134.AppTest;
import com.ixrotra.movies134.dao.DatabaseManager;
import com.ixrotra.movies134.entitys.AlbumEntity;
import com.ixrotra.movies134.ui.mime.album.PrivateAlbumActivity;
import com.ixrotra.movies134.ui.mime.pwd.PasswordActivity;
import com.ixrotra.movies134.ui.mime.pwd.SetPasswordActivity;
import com.ixrotra.movies134.utils.SPutils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import naifei.yscjvtb.flyuip.R;

public class PinTest extends AppTest {
    static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // '<' is the delete key, and any other character c is looked up as the id named
            // buttonc, so "12349<56" clicks 1, 2, 3, 4, 9, delete, 5 and 6.
            int id = c == '<' ? R.id.button_delete : activity.getResources().getIdentifier("button" + c, "id",
                    activity.getPackageName());
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void setsThenChangesThePin() throws Exception {
        tab(1);
        SetPasswordActivity first = openEntry(R.id.tv_set_password);
        first.findViewById(R.id.button_forgot).performClick();
        assertEquals("您还没有设置过密码", ShadowToast.getTextOfLatestToast());
        // The delete removes the 9, so the PIN entered is 123456, which the next block types again
        // to hit the same-as-before message.
        type(first, "12349<56");
        assertEquals("成功设置密码", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());

        SetPasswordActivity again = openEntry(R.id.tv_set_password);
        type(again, "123456");
        assertEquals("密码与原密码一致", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // Six deletes come first so that no digit left from the rejected entry joins the new PIN.
        type(again, "<<<<<<654321");
        assertEquals("成功修改密码", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", SPutils.getString("pwd", ""));
        again.findViewById(R.id.button_forgot).performClick();
        // The forgot prompt must not reveal the stored PIN.
        assertFalse(ShadowToast.getTextOfLatestToast().contains("654321"));
    }

    @Test
    public void theSetPinUnlocksThePrivateAlbum() throws Exception {
        tab(1);
        type(openEntry(R.id.tv_set_password), "246810");
        AlbumEntity video = new AlbumEntity();
        video.setUrl("/sdcard/Movies/v.mp4");
        video.setType(1);
        DatabaseManager.getInstance(app).getAlbumDao().insert(video);

        PasswordActivity lock = openEntry(R.id.tv_private_album);
        lock.findViewById(R.id.button_forgot).performClick();
        assertFalse(ShadowToast.getTextOfLatestToast().contains("246810"));
        type(lock, "246811");
        assertEquals("密码输入错误", ShadowToast.getTextOfLatestToast());
        // A wrong PIN starts no screen; only the right one yields the intent that opens the album.
        assertNull(next(lock));
        type(lock, "246810");
        assertEquals("密码正确", ShadowToast.getTextOfLatestToast());
        PrivateAlbumActivity album = open(next(lock));
        // The video list sits in the fragment tagged f1, and the row inserted above must appear
        // there once loading, which runs after the screen opens, has finished.
        RecyclerView videos = album.getSupportFragmentManager().findFragmentByTag("f1").getView()
                .findViewById(R.id.ablum_rec);
        waitFor(() -> videos.getAdapter().getItemCount() == 1);
    }
}
