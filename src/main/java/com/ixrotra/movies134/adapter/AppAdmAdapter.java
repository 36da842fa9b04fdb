/*
 * Fills each row from an AppInfo with the icon bitmap, the label and the package name. Taps on the
 * row's more button go to the listener given at construction, with the view, the position and the
 * item. The adapter keeps no other state.
 */
package com.ixrotra.movies134.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotra.movies134.entitys.AppInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;

import java.util.List;

import naifei.yscjvtb.flyuip.R;

/** Installed apps; each row's more button goes to the listener with the row's position. */
public class AppAdmAdapter extends BaseRecylerAdapter<AppInfo> {
    private final BaseClickListener listener;

    public AppAdmAdapter(Context context, List<AppInfo> datas, int layoutId, BaseClickListener listener) {
        super(context, datas, layoutId);
        this.listener = listener;
    }

    @Override
    protected void onBind(ViewHolder holder, int position, AppInfo item) {
        ((ImageView) holder.getView(R.id.iv_icon)).setImageBitmap(item.getIcon());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getLabel());
        ((TextView) holder.getView(R.id.tv_info)).setText(item.getPackage_name());
        // The listener is set again on every bind, so a recycled row reports the item it shows now
        // rather than the one it held before.
        holder.getView(R.id.iv_more).setOnClickListener(v -> listener.baseOnClick(v, position, item));
    }
}
