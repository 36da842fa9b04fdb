/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: asks for
 * runtime permissions. Held permissions answer at once; otherwise the given text is explained
 * first, then the system is asked, and the callback gets whether all were granted.
 */
package com.viterbi.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PermissionUtils {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    public interface PermissionCallback {
        void requestResult(boolean success);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissionsInFragment(Fragment fragment, boolean explain, boolean cancelable,
                                                    String title, String message, boolean remind, String refusal,
                                                    PermissionCallback callback, String... permissions) {
        requestPermissionsInActivity(fragment.requireActivity(), explain, cancelable, title, message, remind,
                refusal, callback, permissions);
    }

    /**
     * explain shows title and message before the system asks (cancelable: the dialog can be dismissed);
     * remind shows the refusal text when not all permissions were granted.
     */
    public static void requestPermissionsInActivity(FragmentActivity activity, boolean explain, boolean cancelable,
                                                    String title, String message, boolean remind, String refusal,
                                                    PermissionCallback callback, String... permissions) {
        if (hasPermissions(activity, permissions)) {
            callback.requestResult(true);
            return;
        }
        Runnable ask = () -> {
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register("permissions#" + REQUESTS.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get().unregister();
                        boolean granted = !result.isEmpty() && !result.containsValue(false);
                        if (!granted && remind) {
                            ToastUtils.show(refusal);
                        }
                        callback.requestResult(granted);
                    }));
            launcher.get().launch(permissions);
        };
        if (!explain) {
            ask.run();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> ask.run())
                .setNegativeButton("取消", (dialog, which) -> callback.requestResult(false))
                .show();
    }
}
