/*
 * Holds the TabLayout tab_layout and the ViewPager2 view_pager, both found once at construction.
 * No click ids are passed, so setOnClickListener wires nothing.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import naifei.yscjvtb.flyuip.R;

public abstract class ActivityMainBinding extends BaseBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected ActivityMainBinding(Object component, View root) {
        super(component, root);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
