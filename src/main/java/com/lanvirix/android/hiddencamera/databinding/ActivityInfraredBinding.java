/*
 * Binds the infrared screen's fourteen children to typed fields under a ConstraintLayout root: a
 * camera view, a focus frame, three Groups, an animation view, a RecyclerView, texts, a button, an
 * ad frame and two plain Views. The inflate overloads lead to bind, which resolves the children
 * one by one in declaration order. The first child not found stops the process and is named in a
 * NullPointerException, so a layout missing several children reports only the earliest.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvirix.android.hiddencamera.ui.widget.CustomCameraView;
import com.lottiefiles.welverio.core.widget.WelveRioAnimation;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

/**
 * Each field is final and set once by the constructor, so a binding never changes which views it
 * points to. bind supplies the views in the constructor's parameter order.
 */
public final class ActivityInfraredBinding implements ViewBinding {
    public final AppCompatButton btnContinue;
    public final CustomCameraView cameraView;
    public final FrameLayout frFocusCamera;
    /**
     * Group is a ConstraintLayout helper that applies its own visibility to the views it
     * references. groupAllow, groupGuild and groupUnAllow are resolved by id like any other child.
     */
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
    /**
     * viewColorLight and viewGuild are typed only as View, so any view class at those ids passes
     * the lookup.
     */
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

    @NonNull
    public static ActivityInfraredBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams until the view
        // is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInfraredBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and then adds to parent only when asked, so the
        // returned root is always the layout's own root. attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_infrared, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInfraredBinding bind(@NonNull View rootView) {
        // Each id is looked up in turn; the first one missing is named in the exception.
        int id;
        missingId: {
            id = R.id.btnContinue;
            // btnContinue is the first of fourteen checks; if it is absent, no other child is
            // looked up.
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.cameraView;
            // findChildViewById searches the root's descendants. If the view at this id is not a
            // CustomCameraView, the assignment throws ClassCastException rather than reaching the
            // missing-view message.
            CustomCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.frFocusCamera;
            FrameLayout frFocusCamera = ViewBindings.findChildViewById(rootView, id);
            if (frFocusCamera == null) {
                break missingId;
            }

            id = R.id.groupAllow;
            // Groups must carry their own ids in the layout to be found here, just as ordinary
            // views do.
            Group groupAllow = ViewBindings.findChildViewById(rootView, id);
            if (groupAllow == null) {
                break missingId;
            }

            id = R.id.groupGuild;
            Group groupGuild = ViewBindings.findChildViewById(rootView, id);
            if (groupGuild == null) {
                break missingId;
            }

            id = R.id.groupUnAllow;
            Group groupUnAllow = ViewBindings.findChildViewById(rootView, id);
            if (groupUnAllow == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.lottieDot;
            // The lookup only requires a WelveRioAnimation view at this id; a view of another
            // class fails at the assignment.
            WelveRioAnimation lottieDot = ViewBindings.findChildViewById(rootView, id);
            if (lottieDot == null) {
                break missingId;
            }

            id = R.id.rcvColorLight;
            RecyclerView rcvColorLight = ViewBindings.findChildViewById(rootView, id);
            if (rcvColorLight == null) {
                break missingId;
            }

            id = R.id.tvObject;
            AppCompatTextView tvObject = ViewBindings.findChildViewById(rootView, id);
            if (tvObject == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.viewAds;
            FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
            if (viewAds == null) {
                break missingId;
            }

            id = R.id.viewColorLight;
            // Both plain View fields can hold any view class, so only a missing id, not a wrong
            // type, stops bind here.
            View viewColorLight = ViewBindings.findChildViewById(rootView, id);
            if (viewColorLight == null) {
                break missingId;
            }

            id = R.id.viewGuild;
            View viewGuild = ViewBindings.findChildViewById(rootView, id);
            if (viewGuild == null) {
                break missingId;
            }

            // Reached only after all fourteen children are found. The ConstraintLayout cast then
            // requires activity_infrared's root to be that type.
            return new ActivityInfraredBinding((ConstraintLayout) rootView, btnContinue,
                    cameraView, frFocusCamera, groupAllow, groupGuild, groupUnAllow, imgBack,
                    lottieDot, rcvColorLight, tvObject, tvSubtitle, viewAds, viewColorLight,
                    viewGuild);
        }
        // id holds the last id assigned, which is the one that failed. For example, a layout
        // lacking only viewGuild reaches the thirteenth check and reports viewGuild.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
