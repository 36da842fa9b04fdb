/*
 * Concrete ActivitySetPasswordBinding; it forwards the component and root view to the parent as
 * they are.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {
    public ActivitySetPasswordBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
