/*
 * The concrete movie row binding; all view lookup happens in RecMovieImgBinding's constructor.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RecMovieImgBindingImpl extends RecMovieImgBinding {
    public RecMovieImgBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
