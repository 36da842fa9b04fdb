package com.ixrotra.movies134.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotra.movies134.ui.mime.pwd.SetPasswordActivity;
import com.ixrotra.movies134.utils.SPutils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import naifei.yscjvtb.flyuip.R;

@RunWith(RobolectricTestRunner.class)
public class PinTest {
    static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            int id = c == '<' ? R.id.button_delete : activity.getResources().getIdentifier("button" + c, "id",
                    activity.getPackageName());
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void setsThenChangesThePin() {
        SetPasswordActivity first = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        first.findViewById(R.id.button_forgot).performClick();
        assertEquals("您还没有设置过密码", ShadowToast.getTextOfLatestToast());
        type(first, "12349<56");
        assertEquals("成功设置密码", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());

        SetPasswordActivity again = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        type(again, "123456");
        assertEquals("密码与原密码一致", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        type(again, "<<<<<<654321");
        assertEquals("成功修改密码", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", SPutils.getString("pwd", ""));
        again.findViewById(R.id.button_forgot).performClick();
        assertEquals("您的密码是: 654321", ShadowToast.getTextOfLatestToast());
    }
}
