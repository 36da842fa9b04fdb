/*
 * Binding with neither view fields nor click ids, so it exposes only the root.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

public abstract class ActivityLauncherBinding extends BaseBinding {
    protected ActivityLauncherBinding(Object component, View root) {
        super(component, root);
    }
}
