/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: the answer
 * to a confirm dialog (see DialogUtils).
 */
package com.viterbi.common.widget.dialog;

public class ConfirmDialog {
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
