/*
 * Concrete ActivityLauncherBinding that forwards its component and root to the parent unchanged.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {
    public ActivityLauncherBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
