/*
 * Holds three RecyclerViews, the main image, a title and container5, all found once. It gives
 * BaseBinding the three iv_more_ ids plus iv_image_main, so one listener handles all four taps.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import naifei.yscjvtb.flyuip.R;

public abstract class FraMain01Binding extends BaseBinding {
    public final RecyclerView recyclerView01;
    public final RecyclerView recyclerView02;
    public final RecyclerView recyclerView03;
    public final ImageView ivImageMain;
    public final TextView tvTitle;
    public final FrameLayout container5;

    protected FraMain01Binding(Object component, View root) {
        // iv_image_main is both a field and a click id; the iv_more_ views have no field.
        super(component, root, R.id.iv_more_01, R.id.iv_more_02, R.id.iv_more_03, R.id.iv_image_main);
        recyclerView01 = root.findViewById(R.id.recycler_view_01);
        recyclerView02 = root.findViewById(R.id.recycler_view_02);
        recyclerView03 = root.findViewById(R.id.recycler_view_03);
        ivImageMain = root.findViewById(R.id.iv_image_main);
        tvTitle = root.findViewById(R.id.tv_title);
        container5 = root.findViewById(R.id.container5);
    }
}
