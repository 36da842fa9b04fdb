/*
 * Binds ImageEntity items into a selectable grid. Selection stays on the entity's own flag, which
 * SelectAdapter reads and flips through isSe and setSe.
 */
package com.ixrotra.movies134.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrotra.movies134.entitys.ImageEntity;

import java.util.List;

import naifei.yscjvtb.flyuip.R;

/** Images or videos on the device, shown by their picture or first frame. */
public class ImageAdmAdapter extends SelectAdapter<ImageEntity> {
    public ImageAdmAdapter(Context context, List<ImageEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected boolean isSe(ImageEntity item) {
        return item.isSe();
    }

    @Override
    protected void setSe(ImageEntity item, boolean se) {
        item.setSe(se);
    }

    @Override
    protected void onBind(ViewHolder holder, int position, ImageEntity item) {
        // Glide loads from the item's file path asynchronously and center-crops it to fill
        // iv_image.
        Glide.with(context).load(item.getPath()).centerCrop().into((ImageView) holder.getView(R.id.iv_image));
        // This must run on every bind, or a recycled cell keeps its old mark.
        showSe(holder, item);
    }
}
