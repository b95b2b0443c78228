package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the Bluetooth scan screen: a fragment container plus an ad slot under a ConstraintLayout
 * root.
 */
public final class ActivityBluetoothScanBinding implements ViewBinding {
    public final FrameLayout frContainer;
    public final ConstraintLayout rootView;
    public final FrameLayout viewAds;

    public ActivityBluetoothScanBinding(ConstraintLayout rootView, FrameLayout frContainer, FrameLayout viewAds) {
        this.rootView = rootView;
        this.frContainer = frContainer;
        this.viewAds = viewAds;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
