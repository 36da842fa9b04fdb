/*
 * Concrete ActivityAdmAppBinding; it adds nothing and passes the component and root straight up.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAdmAppBindingImpl extends ActivityAdmAppBinding {
    public ActivityAdmAppBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
