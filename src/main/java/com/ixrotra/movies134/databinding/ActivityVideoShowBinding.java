/*
 * Holds the JZVideoPlayerStandard view with id mJC, looked up once; no view takes the click
 * listener.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import cn.jzvd.JZVideoPlayerStandard;

import naifei.yscjvtb.flyuip.R;

public abstract class ActivityVideoShowBinding extends BaseBinding {
    public final JZVideoPlayerStandard mJC;

    protected ActivityVideoShowBinding(Object component, View root) {
        super(component, root);
        mJC = root.findViewById(R.id.mJC);
    }
}
