/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: the privacy
 * settings dialog, whose one setting is the personalised-ads choice of the ad stand-in.
 */
package com.viterbi.common.dialog;

import android.app.Activity;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.viterbi.basecore.AdManager;

public class PrivacySettingDialog extends AlertDialog {
    public PrivacySettingDialog(Activity activity) {
        super(activity);
        Switch personalized = new Switch(activity);
        personalized.setText("个性化推荐");
        personalized.setChecked(AdManager.getInstance().isPersonalizedEnabled(activity));
        personalized.setOnCheckedChangeListener((button, checked) ->
                AdManager.getInstance().setPersonalizedEnabled(activity, checked));
        setTitle("隐私设置");
        setView(personalized);
    }
}
