/*
 * Binding that looks up no views and passes no click ids.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

public abstract class ActivityPasswordBinding extends BaseBinding {
    protected ActivityPasswordBinding(Object component, View root) {
        super(component, root);
    }
}
