/*
 * Binds ZFileBean rows as a name and an info line, with the row's more button routed to the
 * listener given at construction; ZipAdmAdapter reuses this bind.
 */
package com.ixrotra.movies134.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixrotra.movies134.utils.VTBStringUtils;
import com.kathline.library.content.ZFileBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;

import java.util.List;

import naifei.yscjvtb.flyuip.R;

/** Found documents; each row's more button goes to the listener with the row's position. */
public class WordAdmAdapter extends BaseRecylerAdapter<ZFileBean> {
    private final BaseClickListener listener;

    public WordAdmAdapter(Context context, List<ZFileBean> datas, int layoutId, BaseClickListener listener) {
        super(context, datas, layoutId);
        this.listener = listener;
    }

    /**
     * The info line is bytes2kb of the original size, then two spaces, then getThingsTime.
     */
    @Override
    protected void onBind(ViewHolder holder, int position, ZFileBean item) {
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getFileName());
        ((TextView) holder.getView(R.id.tv_info)).setText(
                VTBStringUtils.bytes2kb(item.getOriginalSize()) + "  " + item.getThingsTime());
        // The listener is set again on each bind, so the click carries the position and item of
        // the row as it is now.
        holder.getView(R.id.iv_more).setOnClickListener(v -> listener.baseOnClick(v, position, item));
    }
}
