/*
 * Hosts the private album: a toolbar and two tabs over a ViewPager2 whose first page is
 * PhotoFragment and whose second is VideoFragment, both created with "private". initView sets up
 * the toolbar and then calls initTabs. That method builds the adapter and tab listener once and
 * rebuilds the pages and the tab mediator on every call. Tabs get custom views in onConfigureTab,
 * and the selection listener restyles them: blue with white text when selected, grey with black
 * text when not.
 */
package com.ixrotra.movies134.ui.mime.album;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.ixrotra.movies134.databinding.ActivityPublicAlbumBinding;
import com.zy.devicelibrary.R;

import java.util.ArrayList;
import java.util.List;

public class PrivateAlbumActivity extends WrapperBaseActivity<ActivityPublicAlbumBinding, BasePresenter> {
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;


    /**
     * The null check keeps repeated calls from adding a second listener or adapter; clearing the
     * fragments first keeps exactly two pages.
     */
    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            binding.vpTwo.setOffscreenPageLimit(1);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // getCustomView is non-null only because onConfigureTab gives every tab a
                    // custom view when the mediator attaches.
                    TextView title = tab.getCustomView().findViewById(R.id.tv_title);
                    title.setBackgroundResource(naifei.yscjvtb.flyuip.R.drawable.shape_bule_r18);
                    title.setTextColor(Color.WHITE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView title = tab.getCustomView().findViewById(R.id.tv_title);
                    title.setBackgroundResource(naifei.yscjvtb.flyuip.R.drawable.shape_grey_r18);
                    title.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

            });
            binding.vpTwo.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add("图片");
        v2Adapter.addFragment(PhotoFragment.newInstance("private"));
        titles.add("视频");
        v2Adapter.addFragment(VideoFragment.newInstance("private"));
        // The old mediator is detached before a new one binds the same TabLayout and pager.
        if (mMediator != null)
            mMediator.detach();
        // With the indicator at zero height, only the custom view's background marks the selected
        // tab.
        binding.tabLayout.setSelectedTabIndicatorHeight(0);
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.vpTwo, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Titles are added in the same order as the fragments, so position indexes both
                // lists alike.
                String tabTitle = titles.get(position);
                View customView = LayoutInflater.from(tab.view.getContext()).inflate(naifei.yscjvtb.flyuip.R.layout.item_tab, null);
                TextView title = customView.findViewById(R.id.tv_title);
                title.setText(tabTitle);
                tab.setCustomView(customView);
            }
        });
        mMediator.attach();

        v2Adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(naifei.yscjvtb.flyuip.R.layout.activity_public_album);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void initView() {
        initToolBar("私密相册");
        getImageViewLeft().setImageResource(naifei.yscjvtb.flyuip.R.mipmap.ic_back);
        setToolBarBg(null);
        initTabs();

    }

    @Override
    public void onClickCallback(View v) {
        v.getId();
    }
}
