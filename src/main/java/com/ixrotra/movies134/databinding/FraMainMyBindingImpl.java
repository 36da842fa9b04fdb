/*
 * Concrete FraMainMyBinding; its constructor passes the component and root view straight up.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraMainMyBindingImpl extends FraMainMyBinding {
    public FraMainMyBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
