/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: the older
 * entry to PermissionUtils.requestPermissionsInFragment.
 */
package com.viterbi.common.dialog;

import androidx.fragment.app.Fragment;

import com.viterbi.common.utils.PermissionUtils;

public class PermissionHelper {
    public interface PermissionCallback extends PermissionUtils.PermissionCallback {
    }

    public static void request(Fragment fragment, boolean explain, boolean cancelable, String title, String message,
                               boolean remind, String refusal, PermissionCallback callback, String... permissions) {
        PermissionUtils.requestPermissionsInFragment(fragment, explain, cancelable, title, message, remind, refusal,
                callback, permissions);
    }
}
