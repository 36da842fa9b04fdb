/*
 * Lists AudioInfo items with a selection mark; the selection is the item's own selected flag,
 * which SelectAdapter reads and flips.
 */
package com.ixrotra.movies134.adapter;

import android.content.Context;
import android.widget.TextView;

import com.viterbi.common.entity.AudioInfo;

import java.util.List;

import naifei.yscjvtb.flyuip.R;

/** Audio files on the device, each with its selection mark. */
public class AudioListAdapter extends SelectAdapter<AudioInfo> {
    public AudioListAdapter(Context context, List<AudioInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected boolean isSe(AudioInfo item) {
        // The flag lives on the AudioInfo object itself, so the selection survives rebinding.
        return item.isSelected();
    }

    @Override
    protected void setSe(AudioInfo item, boolean se) {
        item.setSelected(se);
    }

    /**
     * The row shows the name, then artist and duration joined by two spaces, then the mark; for
     * example, artist X with duration 200 gives "X  200".
     */
    @Override
    protected void onBind(ViewHolder holder, int position, AudioInfo item) {
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_info)).setText(item.getArtist() + "  " + item.getDuration());
        showSe(holder, item);
    }
}
