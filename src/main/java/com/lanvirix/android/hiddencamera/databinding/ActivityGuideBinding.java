package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Guide list screen: back button, guide RecyclerView and ad slot under a ConstraintLayout root.
 */
public final class ActivityGuideBinding implements ViewBinding {
    public final AppCompatImageView imgBack;
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerviewGuide;
    public final FrameLayout viewAds;

    public ActivityGuideBinding(ConstraintLayout rootView, AppCompatImageView imgBack, RecyclerView recyclerviewGuide, FrameLayout viewAds) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.recyclerviewGuide = recyclerviewGuide;
        this.viewAds = viewAds;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
