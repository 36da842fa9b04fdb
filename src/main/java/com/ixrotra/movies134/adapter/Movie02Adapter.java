/*
 * Adds the score to the cover-and-title row that Movie01Adapter binds.
 */
package com.ixrotra.movies134.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixrotra.movies134.entitys.MovieEntity;

import java.util.List;

import naifei.yscjvtb.flyuip.R;

/** Movies by cover, title and score. */
public class Movie02Adapter extends Movie01Adapter {
    public Movie02Adapter(Context context, List<MovieEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBind(ViewHolder holder, int position, MovieEntity item) {
        // The parent fills cover and title first, so this layout needs iv_image, tv_title and
        // tv_score.
        super.onBind(holder, position, item);
        ((TextView) holder.getView(R.id.tv_score)).setText(item.getScore());
    }
}
