/*
 * Binding that finds no views and wires no click ids; only its root is available.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

public abstract class ActivityMovieHistoryBinding extends BaseBinding {
    protected ActivityMovieHistoryBinding(Object component, View root) {
        super(component, root);
    }
}
