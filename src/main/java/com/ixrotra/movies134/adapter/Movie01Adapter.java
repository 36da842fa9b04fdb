/*
 * Binds each MovieEntity as a cover, loaded from its url, plus its title; Movie02Adapter builds on
 * this bind.
 */
package com.ixrotra.movies134.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrotra.movies134.entitys.MovieEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

import naifei.yscjvtb.flyuip.R;

/** Movies by cover and title. */
public class Movie01Adapter extends BaseRecylerAdapter<MovieEntity> {
    public Movie01Adapter(Context context, List<MovieEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBind(ViewHolder holder, int position, MovieEntity item) {
        // One drawable serves as both placeholder and error image, so a recycled cell drops the
        // old cover at once and a failed load shows that same image.
        Glide.with(context).load(item.getCover_img()).placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error).into((ImageView) holder.getView(R.id.iv_image));
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
    }
}
