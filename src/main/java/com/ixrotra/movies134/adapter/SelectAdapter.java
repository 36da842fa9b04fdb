/*
 * Subclasses store a flag on their own items, and this class keeps a count beside those flags.
 * setSe(int) flips one flag through the abstract pair, adjusts the count and rebinds that row.
 * showSe, called from each subclass's onBind, draws the mark.
 */
package com.ixrotra.movies134.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

import naifei.yscjvtb.flyuip.R;

/**
 * An adapter whose items can be selected: setSe toggles one item and keeps the count of selected
 * items. In edit mode (the default) each item shows its selection mark, iv_se.
 */
public abstract class SelectAdapter<T> extends BaseRecylerAdapter<T> {
    private boolean isEdit = true;
    /**
     * Only setSe(int) and setSeCount change this value; nothing recounts it from the items.
     */
    private int seCount;

    public SelectAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    protected abstract boolean isSe(T item);

    protected abstract void setSe(T item, boolean se);

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Every row must rebind, since showSe decides the mark's visibility at bind time.
        notifyDataSetChanged();
    }

    public void setSe(int position) {
        T item = mDatas.get(position);
        setSe(item, !isSe(item));
        // The item is read after the flip: going from unselected to selected adds 1 (for example,
        // 2 becomes 3), and the reverse subtracts 1.
        seCount += isSe(item) ? 1 : -1;
        notifyItemChanged(position);
    }

    public int getSeCount() {
        return seCount;
    }

    public void setSeCount(int seCount) {
        this.seCount = seCount;
    }

    protected void showSe(ViewHolder holder, T item) {
        ImageView mark = holder.getView(R.id.iv_se);
        mark.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mark.setImageResource(isSe(item) ? R.mipmap.vbst_ic_se : R.mipmap.ic_04);
    }
}
