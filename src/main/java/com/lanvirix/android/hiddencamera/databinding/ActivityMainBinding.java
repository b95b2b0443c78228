/*
 * Binds the main screen: a LinearLayout root holding a TabLayout, an ad FrameLayout and a
 * NonSwipeAbleViewPager. Both inflate overloads reach bind, which resolves the three children in
 * order and throws a NullPointerException naming the first missing id.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import com.lanvirix.android.hiddencamera.ui.widget.NonSwipeAbleViewPager;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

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

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes without LayoutParams until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and addView is called separately, so the returned root is the
        // layout's own root. attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each id is looked up in turn; the first one missing is named in the exception.
        int id;
        missingId: {
            id = R.id.tabLayout;
            // tabLayout is checked first, so if it and viewPager are both absent, only tabLayout
            // is reported.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewAds;
            FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
            if (viewAds == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // A view of another class at this id fails with ClassCastException at the assignment
            // instead of producing the missing-view message.
            NonSwipeAbleViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Unlike most bindings here, the root is cast to LinearLayout, so activity_main must
            // have a LinearLayout at its top.
            return new ActivityMainBinding((LinearLayout) rootView, tabLayout, viewAds, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The id that caused the break is converted by getResourceName to its package:type/entry
        // form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
