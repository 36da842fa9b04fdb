/*
 * Binding whose layout has one RecyclerView, recycler, found once in the constructor. It passes no
 * click ids, so setOnClickListener does nothing.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import naifei.yscjvtb.flyuip.R;

public abstract class ActivityAdmAppBinding extends BaseBinding {
    public final RecyclerView recycler;

    protected ActivityAdmAppBinding(Object component, View root) {
        super(component, root);
        recycler = root.findViewById(R.id.recycler);
    }
}
