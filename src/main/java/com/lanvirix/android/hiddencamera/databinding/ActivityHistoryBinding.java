package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * History screen hosts content in frContainer with a back button and ad slot; the root is a
 * ConstraintLayout.
 */
public final class ActivityHistoryBinding implements ViewBinding {
    public final FrameLayout frContainer;
    public final AppCompatImageButton imgBack;
    public final ConstraintLayout rootView;
    public final FrameLayout viewAds;

    public ActivityHistoryBinding(ConstraintLayout rootView, FrameLayout frContainer, AppCompatImageButton imgBack, FrameLayout viewAds) {
        this.rootView = rootView;
        this.frContainer = frContainer;
        this.imgBack = imgBack;
        this.viewAds = viewAds;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
