/*
 * Finds the six numbered size texts, the used, total and storage texts, and a container. It passes
 * the six iv_total_ ids as click targets, so one listener serves all six.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import naifei.yscjvtb.flyuip.R;

public abstract class FraMain03Binding extends BaseBinding {
    public final TextView tvSize01;
    public final TextView tvSize02;
    public final TextView tvSize03;
    public final TextView tvSize04;
    public final TextView tvSize05;
    public final TextView tvSize06;
    public final TextView tvMemoryHasBeenUsed;
    public final TextView tvTotalMemory;
    public final TextView tvStorage;
    public final FrameLayout container;

    protected FraMain03Binding(Object component, View root) {
        // Only the iv_total_ icons get the listener; the tv_size_ texts found below get none.
        super(component, root, R.id.iv_total_app, R.id.iv_total_audio, R.id.iv_total_image, R.id.iv_total_video, R.id.iv_total_word, R.id.iv_total_zip);
        // Each field's type must match the view the layout declares for that id, or the assignment
        // throws ClassCastException.
        tvSize01 = root.findViewById(R.id.tv_size_01);
        tvSize02 = root.findViewById(R.id.tv_size_02);
        tvSize03 = root.findViewById(R.id.tv_size_03);
        tvSize04 = root.findViewById(R.id.tv_size_04);
        tvSize05 = root.findViewById(R.id.tv_size_05);
        tvSize06 = root.findViewById(R.id.tv_size_06);
        tvMemoryHasBeenUsed = root.findViewById(R.id.tv_memory_has_been_used);
        tvTotalMemory = root.findViewById(R.id.tv_total_memory);
        tvStorage = root.findViewById(R.id.tv_storage);
        container = root.findViewById(R.id.container);
    }
}
