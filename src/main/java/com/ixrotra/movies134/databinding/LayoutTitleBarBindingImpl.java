/*
 * The concrete title bar binding, which passes the component and root unchanged to its parent.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {
    public LayoutTitleBarBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
