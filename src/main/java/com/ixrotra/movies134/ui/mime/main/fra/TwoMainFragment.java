package com.ixrotra.movies134.ui.mime.main.fra;

import android.view.View;

import com.ixrotra.movies134.databinding.FraMain02Binding;
import com.ixrotra.movies134.ui.mime.album.PublicAlbumActivity;
import com.ixrotra.movies134.ui.mime.camera.CameraActivity;
import com.ixrotra.movies134.ui.mime.pwd.PasswordActivity;
import com.ixrotra.movies134.ui.mime.pwd.SetPasswordActivity;
import com.ixrotra.movies134.ui.mime.video.LocalVideoActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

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
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_public_album) {
            skipAct(PublicAlbumActivity.class);
        } else if (id == R.id.tv_private_album) {
            skipAct(PasswordActivity.class);
        } else if (id == R.id.tv_set_password) {
            skipAct(SetPasswordActivity.class);
        } else if (id == R.id.tv_camera) {
            skipAct(CameraActivity.class);
        } else if (id == R.id.tv_local_video) {
            skipAct(LocalVideoActivity.class);
        }
    }
}
