/*
 * Stand-in for com.viterbi.basecore, the maker's ad and core SDK, which no registry serves: screens
 * register with it; the stand-in runs no ads, so it keeps nothing.
 */
package com.viterbi.basecore;

import android.app.Activity;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
    }
}
