/*
 * Concrete ActivityMovieShowBinding; it forwards the component and root view to its parent
 * unchanged.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMovieShowBindingImpl extends ActivityMovieShowBinding {
    public ActivityMovieShowBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
