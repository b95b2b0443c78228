/*
 * One binding type wraps two different roots, and classId records which one was inflated so that
 * getRoot can cast back to it. The one-argument inflate goes through bind and yields classId 0: a
 * FrameLayout root with its contentFrame child. The two-argument inflate yields classId 1, where
 * the root and contentFrame are the same TemplateView from item_ads_native.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvirix.android.hiddencamera.R;
import com.google.android.ads.nativetemplates.TemplateView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityAuthBinding implements ViewBinding {
    // Selects which root view type this shared binding wraps
    public final int classId;
    public final View contentFrame;
    public final View rootView;

    /**
     * The view is inflated with viewGroup as the parent for layout parameters but with
     * attachToRoot false, so the caller must still add it. The cast to TemplateView throws
     * ClassCastException if item_ads_native has a different root type.
     */
    public static ActivityAuthBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_ads_native, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TemplateView templateView = (TemplateView) view;
        // Both view slots receive the same TemplateView, so for classId 1, contentFrame and
        // rootView are one object.
        return new ActivityAuthBinding(templateView, templateView, 1);
    }

    public ActivityAuthBinding(View view, View view2, int i) {
        this.classId = i;
        this.rootView = view;
        this.contentFrame = view2;
    }

    @Override
    public final View getRoot() {
        // The factories in this class only build classId 0 and 1; cases 2 and default are reached
        // only through the public constructor. A root whose type does not match its classId throws
        // ClassCastException here.
        switch (this.classId) {
            case 0:
                return (FrameLayout) this.rootView;
            case 1:
                return (TemplateView) this.rootView;
            case 2:
                return (TextView) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // The auth screen (classId 0); the two-argument inflate above is the native ad row.
        return bind(inflater.inflate(R.layout.activity_auth, null, false));
    }

    /**
     * Only contentFrame is required, and the cast assumes activity_auth's root is a FrameLayout,
     * otherwise ClassCastException.
     */
    @NonNull
    public static ActivityAuthBinding bind(@NonNull View rootView) {
        // Each id is looked up in turn; the first one missing is named in the exception.
        int id;
        missingId: {
            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            return new ActivityAuthBinding((FrameLayout) rootView, contentFrame, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
