/*
 * Inflates content into a PopupWindow dropped below an anchor view, and for the app menu reports
 * which option was tapped by its index. show builds and displays the window, and subclasses reuse
 * it for other content.
 */
package com.ixrotra.movies134.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;

import naifei.yscjvtb.flyuip.R;

/** A small menu below a row's more button. */
public class CommonPopup {
    protected final Context context;

    public CommonPopup(Context context) {
        this.context = context;
    }

    /** Details, share and delete (tv_xx, tv_share, tv_delete); the listener gets the option and its index. */
    public void showAppMenu(View anchor, BaseClickListener listener) {
        View menu = LayoutInflater.from(context).inflate(R.layout.pop_menu, null);
        PopupWindow popup = show(anchor, menu);
        // This order fixes the reported index: 0 is details, 1 is share and 2 is delete.
        int[] options = {R.id.tv_xx, R.id.tv_share, R.id.tv_delete};
        for (int i = 0; i < options.length; i++) {
            // A copy is made on each pass because the lambda needs an effectively final index.
            int index = i;
            menu.findViewById(options[i]).setOnClickListener(v -> {
                // The popup closes before the listener runs, and the third argument is always
                // null.
                popup.dismiss();
                listener.baseOnClick(v, index, null);
            });
        }
    }

    protected PopupWindow show(View anchor, View content) {
        // Focusable, so the window takes key input such as back while it is shown.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.showAsDropDown(anchor);
        return popup;
    }
}
