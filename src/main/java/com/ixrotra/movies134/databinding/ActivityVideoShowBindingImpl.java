/*
 * Concrete ActivityVideoShowBinding; it forwards the component and root view to its parent
 * unchanged.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVideoShowBindingImpl extends ActivityVideoShowBinding {
    public ActivityVideoShowBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
