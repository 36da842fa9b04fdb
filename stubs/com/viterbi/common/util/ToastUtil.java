/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: the older
 * name of ToastUtils.show.
 */
package com.viterbi.common.util;

import com.viterbi.common.utils.ToastUtils;

public class ToastUtil {
    public static void showToast(String message) {
        ToastUtils.show(message);
    }
}
