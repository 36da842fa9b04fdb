/*
 * Concrete ActivityLocalVideoBinding; it adds nothing beyond passing the component and root view
 * up.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLocalVideoBindingImpl extends ActivityLocalVideoBinding {
    public ActivityLocalVideoBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
