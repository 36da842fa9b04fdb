/*
 * Full-screen camera screen that records videos into the app's save directory and registers them
 * with the media store. setCamera configures the CameraView in video mode with gestures and the
 * Camera2 engine. The take button toggles recording through take(), and the inner listener
 * receives finished pictures and videos and passes the files to the media store. The camera opens
 * in onResume only when CAMERA permission is held, closes in onPause and is destroyed in
 * onDestroy. Each run of initView writes the screen size and diagonal into static fields.
 */
package com.ixrotra.movies134.ui.mime.camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.FileUtils;
import com.viterbi.common.utils.LogUtils;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils;
import com.ixrotra.movies134.databinding.ActivityCameraBinding;
import com.ixrotra.movies134.utils.VTBStringUtils;
import com.ixrotra.movies134.utils.VTBTimeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import naifei.yscjvtb.flyuip.R;

public class CameraActivity extends BaseActivity<ActivityCameraBinding, BasePresenter> {


    /**
     * These are static, so the last CameraActivity to run initView sets them for the whole
     * process; they stay 0 until then.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    /**
     * 屏幕对角线尺寸（英寸）
     */
    public static double screenInches = 0;

    /**
     * Created in initView and attached to the camera in bindEvent, so it must exist before
     * bindEvent runs.
     */
    private CameraEventListener listener;
    private Facing facing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_camera);
    }

    @Override
    public void initView() {
        mKey = getIntent().getStringExtra("key");
        DisplayMetrics outMetrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // measure diagonal inches
        double x = Math.pow(screenWidth, 2);
        double y = Math.pow(screenHeight, 2);
        // Pixel diagonal divided by dots per inch gives inches, e.g. 1080 by 2340 at 440 dpi gives
        // sqrt(1166400 + 5475600) ≈ 2577.2, and 2577.2 / 440 ≈ 5.86.
        screenInches = Math.sqrt(x + y) / outMetrics.densityDpi;

        listener = new CameraEventListener();
        setCamera();
    }

    public static void startActivity(Context context, String key) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.camera.addCameraListener(listener);
    }

    private void setCamera() {
        // Three executors and a pool of three frames for frame processing; a long tap maps to a
        // picture snapshot, which arrives in onPictureTaken.
        binding.camera.setFrameProcessingExecutors(3);
        binding.camera.setFrameProcessingPoolSize(3);
        binding.camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM); // Pinch to zoom!
        binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS); // Tap to focus!
        binding.camera.mapGesture(Gesture.LONG_TAP, GestureAction.TAKE_PICTURE_SNAPSHOT); // Long tap to shoot!
        binding.camera.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.EXPOSURE_CORRECTION);
        // Video mode makes take() use its recording branch.
        binding.camera.setMode(Mode.VIDEO);
        binding.camera.setFilter(Filters.NONE.newInstance());
        binding.camera.setPreview(Preview.GL_SURFACE);
        binding.camera.setEngine(Engine.CAMERA2);
        binding.camera.setPreviewFrameRate(60F);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.take) {
            // With storage permission the tap starts or stops capture; otherwise permission is
            // requested and the callback does nothing, so another tap is needed after granting it.
            if (PermissionUtils.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                take();
            } else {
                PermissionUtils.requestPermissionsInActivity(CameraActivity.this, true, true, "", String.format("当前功能需要使用%s权限,点击确定获取", "存储"), true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void requestResult(boolean success) {

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }

    }

    private long firstTime = 0;

    private void take() {

        // In picture mode a snapshot is taken when the flash is off or mViews holds any view; the
        // full takePicture runs only with the flash not off and mViews empty.
        if (binding.camera.getMode().equals(Mode.PICTURE)) {
            if (binding.camera.getFlash().equals(Flash.OFF) || mViews.size() > 0) {
                binding.camera.takePictureSnapshot();
            } else {
                binding.camera.takePicture();
            }
        } else if (binding.camera.getMode().equals(Mode.VIDEO)) {
            // Recording is a toggle. A tap while recording stops the camera and the timer, resets
            // and hides the label and restores the idle icon; the file reaches the media store
            // later, in onVideoTaken.
            if (binding.camera.isTakingVideo()) {
                binding.camera.stopVideo();
                binding.time.stopTimer();
                binding.time.setText("00:00");
                binding.time.setVisibility(View.INVISIBLE);
                show();
                ToastUtils.show("视频已保存到相册");
            } else {
                // Starting writes a snapshot video to an .mp4 in the save directory, named from
                // the current date string, and swaps the button icon through hide.
                binding.time.startTimer();
                binding.time.setTag("00:00");
                binding.time.setVisibility(View.VISIBLE);
                binding.camera.takeVideoSnapshot(new File(FileUtils.getSaveDir(mContext, "dearxy"), VTBTimeUtils.getNowDate()+".mp4"));
                hide();
            }
        }
    }

    /**
     * aa_ic44 is shown while recording and aa_ic43 when idle.
     */
    private void hide() {
        binding.take.setImageResource(R.mipmap.aa_ic44);
    }

    private void show() {
        binding.take.setImageResource(R.mipmap.aa_ic43);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground; onResume reopens it if
        // the permission is held.
        binding.camera.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PermissionUtils.hasPermissions(mContext, Manifest.permission.CAMERA)) {
            binding.camera.open();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the CameraView for good; no open call follows.
        binding.camera.destroy();
    }

    private String mKey;
    /**
     * Read only in take(), where a non-empty list forces snapshot pictures.
     */
    private ArrayList<View> mViews = new ArrayList<>();

    class CameraEventListener extends CameraListener {
        @Override
        public void onCameraClosed() {
            super.onCameraClosed();
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            // The picture is written to a .jpg in the save directory, named from the current date,
            // then inserted into the image MediaStore. A FileNotFoundException is only printed,
            // and playerScanWav runs in either case.
            result.toFile(new File(FileUtils.getSaveDir(mContext, "dearxy"), VTBTimeUtils.getNowDate()+".jpg"), new FileCallback() {
                @Override
                public void onFileReady(@Nullable File file) {
                    try {
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    VTBStringUtils.playerScanWav(mContext);
                }
            });
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
            //监听完成录屏
            String path = result.getFile().getAbsolutePath();
            LogUtils.d("--------------", path);
            FileUtils.addToMediaStore(mContext, path);
        }
    }
}
