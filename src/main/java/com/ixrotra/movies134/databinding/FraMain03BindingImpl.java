/*
 * Concrete FraMain03Binding; it forwards the component and root view to its parent unchanged.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraMain03BindingImpl extends FraMain03Binding {
    public FraMain03BindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
