/*
 * Concrete ActivityFormatBinding; its constructor just forwards the component and root view.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFormatBindingImpl extends ActivityFormatBinding {
    public ActivityFormatBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
