/*
 * Concrete ActivityPublicAlbumBinding; its constructor passes the component and root view up
 * untouched.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPublicAlbumBindingImpl extends ActivityPublicAlbumBinding {
    public ActivityPublicAlbumBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
