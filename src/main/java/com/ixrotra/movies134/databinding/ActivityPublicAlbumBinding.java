/*
 * Holds the TabLayout tab_layout and the ViewPager2 vp_two, looked up once. No click ids are
 * given, so setOnClickListener wires nothing.
 */
package com.ixrotra.movies134.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import naifei.yscjvtb.flyuip.R;

public abstract class ActivityPublicAlbumBinding extends BaseBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 vpTwo;

    protected ActivityPublicAlbumBinding(Object component, View root) {
        super(component, root);
        tabLayout = root.findViewById(R.id.tab_layout);
        vpTwo = root.findViewById(R.id.vp_two);
    }
}
