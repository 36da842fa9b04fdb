/*
 * Binding with no view fields and no click ids; only the root is held.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

public abstract class ActivitySetPasswordBinding extends BaseBinding {
    protected ActivitySetPasswordBinding(Object component, View root) {
        super(component, root);
    }
}
