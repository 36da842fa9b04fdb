/*
 * Holds the Switch st_gxh and the ll_yinsi_setting view, and routes taps on that view and on four
 * ll_mine_ rows to one listener.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import android.widget.Switch;

import naifei.yscjvtb.flyuip.R;

public abstract class FraMainMyBinding extends BaseBinding {
    public final Switch stGxh;
    public final View llYinsiSetting;

    protected FraMainMyBinding(Object component, View root) {
        super(component, root, R.id.ll_yinsi_setting, R.id.ll_mine_about_us, R.id.ll_mine_message, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi);
        stGxh = root.findViewById(R.id.st_gxh);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
    }
}
