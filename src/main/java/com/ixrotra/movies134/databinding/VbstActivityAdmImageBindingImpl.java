/*
 * The concrete image managing binding, handing the component and root to
 * VbstActivityAdmImageBinding to find the views.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class VbstActivityAdmImageBindingImpl extends VbstActivityAdmImageBinding {
    public VbstActivityAdmImageBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
