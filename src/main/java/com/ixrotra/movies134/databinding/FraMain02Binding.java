/*
 * Finds no views; its five click ids mean every tap on this layout reaches one listener, which
 * tells them apart by id.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import naifei.yscjvtb.flyuip.R;

public abstract class FraMain02Binding extends BaseBinding {

    protected FraMain02Binding(Object component, View root) {
        super(component, root, R.id.tv_public_album, R.id.tv_private_album, R.id.tv_set_password, R.id.tv_camera, R.id.tv_local_video);
    }
}
