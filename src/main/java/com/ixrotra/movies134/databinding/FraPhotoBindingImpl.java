/*
 * Concrete FraPhotoBinding; it forwards the component and root view unchanged.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraPhotoBindingImpl extends FraPhotoBinding {
    public FraPhotoBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
