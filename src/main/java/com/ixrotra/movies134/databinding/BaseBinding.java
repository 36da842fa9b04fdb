/*
 * The constructor stores the click ids and tags the root. Later, setOnClickListener gives one
 * listener to each stored id, and every ViewDataBinding hook does nothing.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * What the data binding compiler generates for every layout of this app and that all its bindings
 * share: the layouts bind no variables, so only the click listener is handed to the views whose
 * ids each screen's onClickCallback handles.
 */
public abstract class BaseBinding extends ViewDataBinding {
    private final int[] clickIds;

    protected BaseBinding(Object component, View root, int... clickIds) {
        // Passes 0 observed fields, since no variables are bound.
        super(component, root, 0);
        this.clickIds = clickIds;
        root.setTag(null);
        // Clears the root's tag, then records this binding on the root so the binding can be found
        // from the view.
        setRootTag(root);
    }

    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        for (int id : clickIds) {
            // Each id must be in the layout, or findViewById returns null and this line throws;
            // passing a null listener clears them all.
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
