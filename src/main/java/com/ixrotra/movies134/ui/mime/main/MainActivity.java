/*
 * Builds the home screen as four fragment pages in a ViewPager2, joined to a TabLayout whose
 * labels come from TITLES by position. Pages change only through the tabs, and the screen handles
 * no clicks of its own.
 */
package com.ixrotra.movies134.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrotra.movies134.databinding.ActivityMainBinding;
import com.ixrotra.movies134.ui.mime.main.fra.MyMainFragment;
import com.ixrotra.movies134.ui.mime.main.fra.OneMainFragment;
import com.ixrotra.movies134.ui.mime.main.fra.ThreeMainFragment;
import com.ixrotra.movies134.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import naifei.yscjvtb.flyuip.R;

/** The start: home, albums and media, tools and mine, one tab each. */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * The index order must match the order in which initView adds the fragments, since the
     * mediator labels tab i with TITLES[i].
     */
    private static final String[] TITLES = {"首页", "相册", "工具", "我的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        ViewPager2Adapter adapter = new ViewPager2Adapter(this);
        adapter.addFragment(OneMainFragment.newInstance());
        adapter.addFragment(TwoMainFragment.newInstance());
        adapter.addFragment(ThreeMainFragment.newInstance());
        adapter.addFragment(MyMainFragment.newInstance());
        // Swiping is turned off, so a page changes only when its tab is chosen.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(adapter);
        // attach must come after setAdapter; the mediator then builds one tab per page.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(TITLES[position]))
                .attach();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
