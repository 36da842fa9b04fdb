/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: a short
 * toast from anywhere, on the application's context.
 */
package com.viterbi.common.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {
    public static void show(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
