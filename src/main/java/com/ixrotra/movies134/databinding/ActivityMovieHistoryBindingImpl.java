/*
 * Concrete ActivityMovieHistoryBinding; it passes the component and root view straight to its
 * parent.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMovieHistoryBindingImpl extends ActivityMovieHistoryBinding {
    public ActivityMovieHistoryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
