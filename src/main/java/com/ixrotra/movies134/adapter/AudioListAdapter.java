package com.ixrotra.movies134.adapter;

import android.content.Context;
import android.widget.TextView;

import com.viterbi.common.Ilil.Iu4e28iL;

import java.util.List;

import naifei.yscjvtb.flyuip.R;

/** Audio files on the device, each with its selection mark. */
public class AudioListAdapter extends SelectAdapter<Iu4e28iL> {
    public AudioListAdapter(Context context, List<Iu4e28iL> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected boolean isSe(Iu4e28iL item) {
        return item.Ilil();
    }

    @Override
    protected void setSe(Iu4e28iL item, boolean se) {
        item.丨il(se);
    }

    @Override
    protected void onBind(ViewHolder holder, int position, Iu4e28iL item) {
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_info)).setText(item.getArtist() + "  " + item.getDuration());
        showSe(holder, item);
    }
}
