/*
 * Concrete ActivityPasswordBinding; it forwards the component and root view unchanged.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding {
    public ActivityPasswordBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
