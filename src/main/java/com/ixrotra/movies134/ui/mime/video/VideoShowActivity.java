/*
 * Plays one video from the path or URL passed in the launching intent, using a JZVideoPlayer view
 * with a Glide-loaded first frame as its thumbnail. Callers go through one of the static
 * startActivity helpers, which put the URL under "video_url" and, optionally, a key under "key";
 * initView reads both back. Back presses are offered to the player first, and leaving the screen
 * releases all players.
 */
package com.ixrotra.movies134.ui.mime.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.ixrotra.movies134.databinding.ActivityVideoShowBinding;

import naifei.yscjvtb.flyuip.R;

public class VideoShowActivity extends WrapperBaseActivity<ActivityVideoShowBinding, BasePresenter> {


    private String videourl;
    private String mKey;

    /**
     * LocalVideoActivity opens this screen through this overload.
     */
    public static void startActivity(Context context, String url, String key) {
        Intent intent = new Intent(context, VideoShowActivity.class);
        intent.putExtra("video_url", url);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    /**
     * Without the key extra, getStringExtra leaves mKey null.
     */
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

        binding.mJC.setUp(videourl, 0, "");

        // frame(0L) asks Glide for the frame at time zero, so the thumbnail is the video's first
        // frame.
        RequestOptions requestOptions = new RequestOptions().frame(0L);

        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions.centerCrop())
                .load(videourl)
                .into(binding.mJC.thumbImageView);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onBackPressed() {
        // When the player consumes the press, for example to leave full screen, the activity stays
        // open; only otherwise does it close.
        if (JZVideoPlayer.backPress()) {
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
        // Releasing in onPause stops playback whenever the screen goes to the background, not only
        // when it closes.
        JZVideoPlayer.releaseAllVideos();
    }

}
