/*
 * Binding with no fields and no click ids; it holds only the root.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

public abstract class ActivityFormatBinding extends BaseBinding {
    protected ActivityFormatBinding(Object component, View root) {
        super(component, root);
    }
}
