package com.ixrotra.movies134.ui.mime.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.LlLI1.iIu4e28LLL1;
import com.viterbi.common.base.ILil_2;
import com.viterbi.common.base.WrapperBaseActivity;
import com.ixrotra.movies134.databinding.ActivityVideoShowBinding;

import naifei.yscjvtb.flyuip.R;

public class VideoShowActivity extends WrapperBaseActivity<ActivityVideoShowBinding, ILil_2> {


    private String videourl;
    private String mKey;

    public static void startActivity(Context context, String url, String key) {
        Intent intent = new Intent(context, VideoShowActivity.class);
        intent.putExtra("video_url", url);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, VideoShowActivity.class);
        intent.putExtra("video_url", url);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        StringUtils.isEmpty(mKey);
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        videourl = intent.getStringExtra("video_url");
        mKey = intent.getStringExtra("key");

        binding.mJC.I丨Ii(videourl, 0, "");

        iIu4e28LLL1 requestOptions = new iIu4e28LLL1().L丨1丨1丨I(0L);

        com.bumptech.glide.ILil_2.iIlLiL(mContext)
                .I11li1(requestOptions.I1I())
                .LlLI1(videourl)
                .LL(binding.mJC.iIilII1);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.ILil()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_show);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.丨丨();
    }

}
