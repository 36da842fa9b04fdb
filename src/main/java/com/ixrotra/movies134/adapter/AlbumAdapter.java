/*
 * Binds AlbumEntity items into a selectable list. SelectAdapter reads and flips the entity's own
 * flag through isSe and setSe, and each bind loads the item's url into iv_image.
 */
package com.ixrotra.movies134.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrotra.movies134.entitys.AlbumEntity;

import java.util.List;

import naifei.yscjvtb.flyuip.R;

/** The album's photos and videos, shown by their picture or first frame. */
public class AlbumAdapter extends SelectAdapter<AlbumEntity> {
    public AlbumAdapter(Context context, List<AlbumEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected boolean isSe(AlbumEntity item) {
        return item.isSe();
    }

    @Override
    protected void setSe(AlbumEntity item, boolean se) {
        item.setSe(se);
    }

    @Override
    protected void onBind(ViewHolder holder, int position, AlbumEntity item) {
        Glide.with(context).load(item.getUrl()).centerCrop().into((ImageView) holder.getView(R.id.iv_image));
        // This runs on every bind because a recycled holder still shows the mark of the item it
        // held before.
        showSe(holder, item);
    }
}
