/*
 * Title bar binding; it adds no view fields of its own to BaseBinding.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

public abstract class LayoutTitleBarBinding extends BaseBinding {
    protected LayoutTitleBarBinding(Object component, View root) {
        super(component, root);
    }
}
