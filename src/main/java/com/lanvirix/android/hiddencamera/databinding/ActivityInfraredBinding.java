package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.hiddencamera.ui.widget.CustomCameraView;
import com.lottiefiles.welverio.core.widget.WelveRioAnimation;

/**
 * Infrared screen holds the camera preview, colour light list and guide overlay. The Group fields
 * switch several views at once for the allowed, not-allowed and guide states. Every field is final
 * and set once in the constructor, so the views cannot be swapped afterwards.
 */
public final class ActivityInfraredBinding implements ViewBinding {
    public final AppCompatButton btnContinue;
    public final CustomCameraView cameraView;
    public final FrameLayout frFocusCamera;
    public final Group groupAllow;
    public final Group groupGuild;
    public final Group groupUnAllow;
    public final AppCompatImageView imgBack;
    public final WelveRioAnimation lottieDot;
    public final ConstraintLayout rootView;
    public final RecyclerView rcvColorLight;
    public final AppCompatTextView tvObject;
    public final AppCompatTextView tvSubtitle;
    public final FrameLayout viewAds;
    public final View viewColorLight;
    public final View viewGuild;

    public ActivityInfraredBinding(ConstraintLayout rootView, AppCompatButton btnContinue, CustomCameraView cameraView, FrameLayout frFocusCamera, Group groupAllow, Group groupGuild, Group groupUnAllow, AppCompatImageView imgBack, WelveRioAnimation lottieDot, RecyclerView rcvColorLight, AppCompatTextView tvObject, AppCompatTextView tvSubtitle, FrameLayout viewAds, View viewColorLight, View viewGuild) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cameraView = cameraView;
        this.frFocusCamera = frFocusCamera;
        this.groupAllow = groupAllow;
        this.groupGuild = groupGuild;
        this.groupUnAllow = groupUnAllow;
        this.imgBack = imgBack;
        this.lottieDot = lottieDot;
        this.rcvColorLight = rcvColorLight;
        this.tvObject = tvObject;
        this.tvSubtitle = tvSubtitle;
        this.viewAds = viewAds;
        this.viewColorLight = viewColorLight;
        this.viewGuild = viewGuild;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
