/*
 * Binds the image managing screen: its list, the delete, tv_se and share actions, and the
 * con_button bar, each found by id in the root once at construction.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import naifei.yscjvtb.flyuip.R;

public abstract class VbstActivityAdmImageBinding extends BaseBinding {
    public final RecyclerView recycler;
    public final TextView tvDelete;
    public final TextView tvSe;
    public final TextView tvShare;
    /**
     * Typed as a plain View, so anything view-specific needs a cast.
     */
    public final View conButton;

    protected VbstActivityAdmImageBinding(Object component, View root) {
        super(component, root);
        recycler = root.findViewById(R.id.recycler);
        tvDelete = root.findViewById(R.id.tv_delete);
        tvSe = root.findViewById(R.id.tv_se);
        tvShare = root.findViewById(R.id.tv_share);
        conButton = root.findViewById(R.id.con_button);
    }
}
