/*
 * Adds nothing to WordAdmAdapter: archive rows bind the same fields and send more-button taps to
 * the listener in the same way.
 */
package com.ixrotra.movies134.adapter;

import android.content.Context;

import com.kathline.library.content.ZFileBean;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;

import java.util.List;

/** Found archives, shown like documents. */
public class ZipAdmAdapter extends WordAdmAdapter {
    public ZipAdmAdapter(Context context, List<ZFileBean> datas, int layoutId, BaseClickListener listener) {
        super(context, datas, layoutId, listener);
    }
}
