/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: shows the
 * terms (agreement) or the privacy policy page named in the extras, with the company and app.
 */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum ShowType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean agreement = ShowType.agreement.name().equals(getIntent().getStringExtra("type"));
        setTitle(agreement ? "服务条款" : "隐私政策");
        TextView owner = new TextView(this);
        owner.setText(getIntent().getStringExtra("replayAppName") + " · "
                + getIntent().getStringExtra("replayCompanyName"));
        WebView page = new WebView(this);
        page.loadUrl(getIntent().getStringExtra(agreement ? "app_terms" : "app_privacy"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(owner);
        layout.addView(page);
        setContentView(layout);
    }
}
