/*
 * Exposes one image view and four text views (iv_image, tv_title, tv_info, tv_synopsis and
 * tv_analysis), all found once in the constructor. No view takes the click listener.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import naifei.yscjvtb.flyuip.R;

public abstract class ActivityMovieShowBinding extends BaseBinding {
    public final ImageView ivImage;
    public final TextView tvTitle;
    public final TextView tvInfo;
    public final TextView tvSynopsis;
    public final TextView tvAnalysis;

    protected ActivityMovieShowBinding(Object component, View root) {
        super(component, root);
        // Each field is null if the layout lacks its id.
        ivImage = root.findViewById(R.id.iv_image);
        tvTitle = root.findViewById(R.id.tv_title);
        tvInfo = root.findViewById(R.id.tv_info);
        tvSynopsis = root.findViewById(R.id.tv_synopsis);
        tvAnalysis = root.findViewById(R.id.tv_analysis);
    }
}
