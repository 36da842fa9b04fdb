/*
 * Concrete ActivityCameraBinding that only forwards the component and root to its parent.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {
    public ActivityCameraBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
