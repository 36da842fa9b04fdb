/*
 * Drives the page that tab(3) returns. Its personalised-ads switch must start on and keep a change
 * after the main screen finishes. Its terms, privacy, about and feedback entries must open the
 * matching screens, with the expected title, heading, loaded url and version line.
 */
package com.ixrotra.movies134.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.ixrotra.movies134.AppTest;
import com.ixrotra.movies134.common.App;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;

import org.junit.Test;

import naifei.yscjvtb.flyuip.R;

public class MineTest extends AppTest {
    @Test
    public void thePersonalisedAdsSwitchIsStoredAndShownAgain() throws Exception {
        View mine = tab(3);
        Switch personalized = mine.findViewById(R.id.st_gxh);
        assertTrue(personalized.isChecked());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_yinsi_setting).getVisibility());
        personalized.performClick();
        // With the main screen finished, the switch read next belongs to the page that tab(3)
        // yields afterwards, so an unchecked switch there shows the choice outlived the clicked
        // view.
        main.finish();
        assertFalse(((Switch) tab(3).findViewById(R.id.st_gxh)).isChecked());
    }

    /**
     * The first child of the content frame is the root of the layout the opened screen set, so its
     * children can be read by position: on the policy pages child 0 is the heading and child 1 the
     * WebView.
     */
    private ViewGroup page(int entry) throws Exception {
        Activity screen = openEntry(entry);
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesAndAboutAndFeedbackTheirScreens() throws Exception {
        tab(3);
        ViewGroup terms = page(R.id.ll_mine_tiaokuan);
        assertEquals("服务条款", ((Activity) terms.getContext()).getTitle());
        // The expected heading is built from the replayAppName extra the screen was given,
        // followed by the fixed studio suffix.
        String appName = ((Activity) terms.getContext()).getIntent().getStringExtra("replayAppName");
        assertEquals(appName + " · Example Studio", ((TextView) terms.getChildAt(0)).getText().toString());
        assertEquals(App.termsUrl, shadowOf((WebView) terms.getChildAt(1)).getLastLoadedUrl());
        ViewGroup privacy = page(R.id.ll_mine_yinsi);
        assertEquals("隐私政策", ((Activity) privacy.getContext()).getTitle());
        assertEquals(App.privacyUrl, shadowOf((WebView) privacy.getChildAt(1)).getLastLoadedUrl());
        Activity about = openEntry(R.id.ll_mine_about_us);
        TextView shown = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AboutActivity.class, about.getClass());
        // Only the end of the about text is fixed; whatever comes before the last newline is not
        // checked.
        assertTrue(shown.getText().toString().endsWith("\n版本 1.0"));
        assertEquals(FeedbackActivity.class, openEntry(R.id.ll_mine_message).getClass());
    }
}
