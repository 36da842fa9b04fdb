/*
 * Supplies the picture picker's ImageEngine through Glide, as one shared instance because it holds
 * no state. Grid thumbnails and album covers share one path, loaded at 200 by 200 pixels,
 * center-cropped, with an error placeholder; full images load at their natural size or within the
 * given limits.
 */
package com.ixrotra.movies134.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

import naifei.yscjvtb.flyuip.R;

/** Loads the picker's images with Glide. */
public class GlideEngine2 implements ImageEngine {
    private static final GlideEngine2 INSTANCE = new GlideEngine2();

    public static GlideEngine2 createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // override bounds the decoded size by the limits the picker passes in.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        loadGridImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.ic_base_error)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing and resuming apply to every request of that context's Glide manager, for example
        // while the grid scrolls.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
