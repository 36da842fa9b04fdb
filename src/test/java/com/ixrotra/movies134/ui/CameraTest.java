package com.ixrotra.movies134.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotra.movies134.AppTest;
import com.ixrotra.movies134.ui.mime.camera.CameraActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class CameraTest extends AppTest {
    @Test
    public void theShutterRecordsOnlyWithStorageGranted() throws Exception {
        tab(1);
        CameraActivity camera = openEntry(R.id.tv_camera);
        CameraView view = camera.findViewById(R.id.camera);
        TextView time = camera.findViewById(R.id.time);
        File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "dearxy");
        assertEquals(Mode.VIDEO, view.getMode());

        camera.findViewById(R.id.take).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, time.getVisibility());
        assertFalse(saveDir.exists());

        ShadowDialog.getLatestDialog().dismiss();
        grantStorage();
        camera.findViewById(R.id.take).performClick();
        idle();
        idle();
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("00:02", time.getText().toString());
        assertEquals(R.mipmap.aa_ic44,
                shadowOf(((ImageView) camera.findViewById(R.id.take)).getDrawable()).getCreatedFromResId());
        assertTrue(saveDir.isDirectory());

        VideoResult.Stub stub = ReflectionHelpers.callConstructor(VideoResult.Stub.class);
        stub.file = file("DCIM/dearxy/20261216013000.mp4", 10);
        VideoResult result = ReflectionHelpers.callConstructor(VideoResult.class,
                ReflectionHelpers.ClassParameter.from(VideoResult.Stub.class, stub));
        List<CameraListener> listeners = ReflectionHelpers.getField(view, "mListeners");
        listeners.get(0).onVideoTaken(result);
        assertTrue(shadowOf(app.getContentResolver()).getNotifiedUris().get(0).uri.toString()
                .startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/"));

        camera.findViewById(R.id.iv_back).performClick();
        assertTrue(camera.isFinishing());
    }
}
