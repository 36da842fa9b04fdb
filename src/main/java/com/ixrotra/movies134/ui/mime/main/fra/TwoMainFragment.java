/*
 * Routes the album tab's entries to their screens by the clicked view's id: the two albums,
 * setting the PIN and, after a permission request, the camera and local video screens. Clicks
 * arrive through the single listener set in bindEvent, and startWith opens a screen only when
 * PermissionHelper reports that the permissions were granted.
 */
package com.ixrotra.movies134.ui.mime.main.fra;

import android.Manifest;
import android.view.View;

import com.ixrotra.movies134.databinding.FraMain02Binding;
import com.ixrotra.movies134.ui.mime.album.PublicAlbumActivity;
import com.ixrotra.movies134.ui.mime.camera.CameraActivity;
import com.ixrotra.movies134.ui.mime.pwd.PasswordActivity;
import com.ixrotra.movies134.ui.mime.pwd.SetPasswordActivity;
import com.ixrotra.movies134.ui.mime.video.LocalVideoActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.dialog.PermissionHelper;

import naifei.yscjvtb.flyuip.R;

/** Albums and media: the public album, the private one behind the PIN, the PIN, camera and local video. */
public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        // The layout gets one listener for all of its entries; ids that onClickCallback does not
        // match do nothing.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_public_album) {
            skipAct(PublicAlbumActivity.class);
        } else if (id == R.id.tv_private_album) {
            // The private album entry opens PasswordActivity rather than an album screen.
            skipAct(PasswordActivity.class);
        } else if (id == R.id.tv_set_password) {
            skipAct(SetPasswordActivity.class);
        } else if (id == R.id.tv_camera) {
            // The camera screen opens the camera only when it is already held: ask for it here.
            startWith(CameraActivity.class, "相机和录音", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        } else if (id == R.id.tv_local_video) {
            // Local video needs both read and write storage, asked for in one request.
            startWith(LocalVideoActivity.class, "存储", Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /** Starts the screen once the permissions are granted; a refusal shows the prompt and starts nothing. */
    private void startWith(Class<?> screen, String name, String... permissions) {
        // name fills both the request text and the refusal message, so each caller passes a
        // readable label for its permissions.
        PermissionHelper.request(TwoMainFragment.this, true, true, "",
                String.format("当前功能需要使用%s权限,点击确定获取", name),
                true, getString(R.string.app_name) + "需要" + name + "权限才能使用此功能,请在系统设置中开启",
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestResult(boolean isGranted) {
                        if (isGranted) {
                            // screen is captured by the anonymous callback, so the screen started
                            // is the one this call asked for.
                            skipAct(screen);
                        }
                    }
                }, permissions);
    }
}
