package com.lanvirix.android.hiddencamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.hiddencamera.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Shared binding whose real root type depends on classId: 0 FrameLayout, 1 TemplateView, 2
 * TextView, anything else ConstraintLayout.
 */
public final class ActivityAuthBinding implements ViewBinding {
    // Selects which root view type this shared binding wraps
    public final int classId;
    public final View contentFrame;
    public final View rootView;

    /**
     * Inflates the native ad item, not an auth layout, and wraps it with classId 1 so getRoot
     * casts to TemplateView.
     */
    public static ActivityAuthBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_ads_native, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TemplateView templateView = (TemplateView) view;
        // The same view serves as both root and content frame, because this layout is a single
        // TemplateView.
        return new ActivityAuthBinding(templateView, templateView, 1);
    }

    /**
     * classId must match the real type of view, or getRoot throws ClassCastException.
     */
    public ActivityAuthBinding(View view, View view2, int i) {
        this.classId = i;
        this.rootView = view;
        this.contentFrame = view2;
    }

    @Override
    public final View getRoot() {
        // Each cast only checks the root type; the returned object is the same view.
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
}
