/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: the older
 * name of DialogUtils.showConfirmDialog.
 */
package com.viterbi.common.widget.dialog;

import android.content.Context;

public class DialogUtil {
    public static void showConfirmDialog(Context context, String title, String content,
                                         ConfirmDialog.OnDialogClickListener listener) {
        DialogUtils.showConfirmDialog(context, title, content, listener);
    }
}
