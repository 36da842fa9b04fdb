/*
 * Finds the CameraView, the TimerTextView and the take image once, and gives BaseBinding the ids
 * take and iv_back so one listener serves both.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import android.widget.ImageView;
import com.ixrotra.movies134.widget.view.TimerTextView;
import com.otaliastudios.cameraview.CameraView;

import naifei.yscjvtb.flyuip.R;

public abstract class ActivityCameraBinding extends BaseBinding {
    public final CameraView camera;
    public final TimerTextView time;
    public final ImageView take;

    protected ActivityCameraBinding(Object component, View root) {
        // iv_back gets the listener but has no field.
        super(component, root, R.id.take, R.id.iv_back);
        camera = root.findViewById(R.id.camera);
        time = root.findViewById(R.id.time);
        take = root.findViewById(R.id.take);
    }
}
