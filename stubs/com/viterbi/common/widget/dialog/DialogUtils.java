/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: a dialog
 * that asks to confirm, with OK and cancel.
 */
package com.viterbi.common.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {
    public static void showConfirmDialog(Context context, String title, String content,
                                         ConfirmDialog.OnDialogClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("确定", (dialog, which) -> listener.confirm())
                .setNegativeButton("取消", (dialog, which) -> listener.cancel())
                .show();
    }
}
