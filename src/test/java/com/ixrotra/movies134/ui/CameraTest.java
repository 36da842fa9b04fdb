/*
 * Follows the camera entry from the second tab: a confirmation dialog, the runtime request for
 * camera and audio, then the camera screen in video mode. While storage is withheld, the shutter
 * only shows a dialog; once storage is granted, it starts recording, shows the timer and creates
 * the save folder. A finished recording is faked through the camera view's own listener list and
 * must notify a media store URI. The recorded file then appears in the local video screen and is
 * passed on for playback.
 */
package com.ixrotra.movies134.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.movies134.AppTest;
import com.ixrotra.movies134.ui.mime.camera.CameraActivity;
import com.ixrotra.movies134.ui.mime.video.LocalVideoActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class CameraTest extends AppTest {
    @Test
    public void theEntryAsksForTheCameraAndTheShutterRecordsOnlyWithStorageGranted() throws Exception {
        // Robolectric starts with no cameras, so a back camera and a low quality recording profile
        // are registered under id 0 before the camera screen opens.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(30, 1, 2, 2, 10000000, 30, 1280, 720, 3, 128000, 44100, 2));
        tab(1);
        main.findViewById(R.id.tv_camera).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                asked.requestedPermissions);
        // The permission request is the only intent started so far; the camera screen does not
        // start until the result is delivered.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(main).getAction());
        assertNull(next(main));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Robolectric does not deliver the permission result by itself, so the test grants the
        // permissions and calls onRequestPermissionsResult on the main activity by hand.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        CameraActivity camera = open(next(main));
        CameraView view = camera.findViewById(R.id.camera);
        // The camera opens in the background, so the test polls until the view reports it is open.
        waitFor(view::isOpened);
        TextView time = camera.findViewById(R.id.time);
        File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "dearxy");
        assertEquals(Mode.VIDEO, view.getMode());

        // Without storage, the shutter shows a dialog, and neither the timer nor the save folder
        // appears.
        camera.findViewById(R.id.take).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, time.getVisibility());
        assertFalse(saveDir.exists());

        ShadowDialog.getLatestDialog().dismiss();
        grantStorage();
        camera.findViewById(R.id.take).performClick();
        // After two idle passes the timer is visible and reads 00:02, and the shutter's image has
        // switched to aa_ic44.
        idle();
        idle();
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("00:02", time.getText().toString());
        assertEquals(R.mipmap.aa_ic44,
                shadowOf(((ImageView) camera.findViewById(R.id.take)).getDrawable()).getCreatedFromResId());
        assertTrue(saveDir.isDirectory());

        // VideoResult cannot be built through a public constructor, so a stub holding a 10 byte
        // file in the save folder is built by reflection and passed to the view's first listener,
        // as if recording had ended.
        VideoResult.Stub stub = ReflectionHelpers.callConstructor(VideoResult.Stub.class);
        stub.file = new File(saveDir, "20261216013000.mp4");
        Files.write(stub.file.toPath(), new byte[10]);
        VideoResult result = ReflectionHelpers.callConstructor(VideoResult.class,
                ReflectionHelpers.ClassParameter.from(VideoResult.Stub.class, stub));
        List<CameraListener> listeners = ReflectionHelpers.getField(view, "mListeners");
        listeners.get(0).onVideoTaken(result);
        // Any item URI under the external video collection passes this check; only the first
        // notified URI is inspected.
        assertTrue(shadowOf(app.getContentResolver()).getNotifiedUris().get(0).uri.toString()
                .startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/"));

        camera.findViewById(R.id.iv_back).performClick();
        assertTrue(camera.isFinishing());
        // The one file in the save folder is the only video listed, and tapping it passes its
        // absolute path as the video_url extra.
        LocalVideoActivity videos = openEntry(R.id.tv_local_video);
        RecyclerView grid = videos.findViewById(R.id.recycler_local);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        clickItem(grid, 0);
        assertEquals(stub.file.getAbsolutePath(), next(videos).getStringExtra("video_url"));
    }
}
