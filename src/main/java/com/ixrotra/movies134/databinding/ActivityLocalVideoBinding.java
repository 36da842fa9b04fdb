/*
 * Holds the list recycler_local, the delete, cancel and move texts, and the con_button group. It
 * passes no click ids, so setOnClickListener reaches none of these views.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import naifei.yscjvtb.flyuip.R;

public abstract class ActivityLocalVideoBinding extends BaseBinding {
    public final RecyclerView recyclerLocal;
    public final TextView tvDelete;
    public final TextView tvCancel;
    public final TextView tvMove;
    /**
     * Typed as a plain View, so any view type can serve as con_button.
     */
    public final View conButton;

    protected ActivityLocalVideoBinding(Object component, View root) {
        super(component, root);
        recyclerLocal = root.findViewById(R.id.recycler_local);
        tvDelete = root.findViewById(R.id.tv_delete);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvMove = root.findViewById(R.id.tv_move);
        conButton = root.findViewById(R.id.con_button);
    }
}
