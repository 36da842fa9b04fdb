/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: a click on
 * a view inside a list item or a menu, with the item's position and data.
 */
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseClickListener {
    void baseOnClick(View view, int position, Object item);
}
