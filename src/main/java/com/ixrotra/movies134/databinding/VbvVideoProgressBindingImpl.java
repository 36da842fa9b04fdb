/*
 * The concrete video progress binding, which forwards the component and root to its parent
 * unchanged.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class VbvVideoProgressBindingImpl extends VbvVideoProgressBinding {
    public VbvVideoProgressBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
