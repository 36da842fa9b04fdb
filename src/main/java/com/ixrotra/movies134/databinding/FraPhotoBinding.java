/*
 * Finds the list ablum_rec, tv_delete, the con_manage and con_button groups, and zwtxt. It passes
 * five click ids (tv_mange, tv_delete, tv_cancel, tv_move and iv_add) to the shared listener.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import naifei.yscjvtb.flyuip.R;

public abstract class FraPhotoBinding extends BaseBinding {
    public final RecyclerView ablumRec;
    public final TextView tvDelete;
    public final View conManage;
    public final View conButton;
    public final TextView zwtxt;

    protected FraPhotoBinding(Object component, View root) {
        // tv_delete is both a field and a click id; tv_cancel and tv_move have only the listener.
        super(component, root, R.id.tv_mange, R.id.tv_delete, R.id.tv_cancel, R.id.tv_move, R.id.iv_add);
        ablumRec = root.findViewById(R.id.ablum_rec);
        tvDelete = root.findViewById(R.id.tv_delete);
        conManage = root.findViewById(R.id.con_manage);
        conButton = root.findViewById(R.id.con_button);
        zwtxt = root.findViewById(R.id.zwtxt);
    }
}
