/*
 * Stand-in for com.viterbi.basecore, the maker's ad and core SDK, which no registry serves: it
 * shows no ads; only the personalised-ads choice is kept, in the app's preferences.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static final String PREFS = "basecore";
    private static final String PERSONALIZED = "personalized";

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(PERSONALIZED, true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(PERSONALIZED, enabled).apply();
    }

    public void onPageResume(Activity activity, PageType page) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showNative(Activity activity, ViewGroup container) {
    }
}
