package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.hiddencamera.ui.widget.NonSwipeAbleViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Main screen is a vertical LinearLayout with tabs driving a view pager, plus an ad slot.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final FrameLayout viewAds;
    public final NonSwipeAbleViewPager viewPager;

    public ActivityMainBinding(LinearLayout rootView, TabLayout tabLayout, FrameLayout viewAds, NonSwipeAbleViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewAds = viewAds;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
