/*
 * inflate builds the view tree, the constructor finds the public and private album texts once, and
 * getRoot returns that inflated root.
 */
package com.ixrotra.movies134.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import naifei.yscjvtb.flyuip.R;

/** View binding of item_move, the dialog that moves album items between public and private. */
public final class ItemMoveBinding implements ViewBinding {
    private final View root;
    public final TextView tvAlbumPublic;
    public final TextView tvAlbumPrivate;

    private ItemMoveBinding(View root) {
        this.root = root;
        tvAlbumPublic = root.findViewById(R.id.tv_album_public);
        tvAlbumPrivate = root.findViewById(R.id.tv_album_private);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static ItemMoveBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, and passing false
        // leaves the view unattached for the caller to place.
        return new ItemMoveBinding(inflater.inflate(R.layout.item_move, null, false));
    }
}
