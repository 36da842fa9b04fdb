/*
 * Concrete ActivityMovieMoreBinding; the constructor only forwards the component and root view to
 * its parent.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMovieMoreBindingImpl extends ActivityMovieMoreBinding {
    public ActivityMovieMoreBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
