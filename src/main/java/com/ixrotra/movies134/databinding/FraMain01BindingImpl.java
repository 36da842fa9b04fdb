/*
 * Concrete FraMain01Binding; it passes the component and root view up without adding anything.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraMain01BindingImpl extends FraMain01Binding {
    public FraMain01BindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
