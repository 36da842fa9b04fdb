/*
 * Concrete FraMain02Binding; its constructor forwards the component and root view unchanged.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraMain02BindingImpl extends FraMain02Binding {
    public FraMain02BindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
