/*
 * Video progress layout binding, with no view fields of its own.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

public abstract class VbvVideoProgressBinding extends BaseBinding {
    protected VbvVideoProgressBinding(Object component, View root) {
        super(component, root);
    }
}
