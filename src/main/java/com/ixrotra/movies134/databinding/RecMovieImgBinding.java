/*
 * Binds a movie row's cover and title views, each looked up once by id in the root at
 * construction.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import naifei.yscjvtb.flyuip.R;

public abstract class RecMovieImgBinding extends BaseBinding {
    public final ImageView ivImage;
    public final TextView tvTitle;

    protected RecMovieImgBinding(Object component, View root) {
        super(component, root);
        // Either lookup yields null if the inflated layout has no view with that id.
        ivImage = root.findViewById(R.id.iv_image);
        tvTitle = root.findViewById(R.id.tv_title);
    }
}
