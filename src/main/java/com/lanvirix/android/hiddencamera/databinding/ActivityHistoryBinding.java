/*
 * Binds the scan-history screen: a ConstraintLayout root with a content FrameLayout, a back button
 * and an ad FrameLayout. The inflate overloads lead to bind, which looks the three children up in
 * turn and throws a NullPointerException naming the first missing one.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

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

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and attaching is a separate addView call, so the returned
        // root is the layout's own root. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        // Each id is looked up in turn; the first one missing is named in the exception.
        int id;
        missingId: {
            id = R.id.frContainer;
            // frContainer is resolved first; if it is absent, imgBack and viewAds are never looked
            // up and only frContainer is named.
            FrameLayout frContainer = ViewBindings.findChildViewById(rootView, id);
            if (frContainer == null) {
                break missingId;
            }

            id = R.id.imgBack;
            // Typed AppCompatImageButton; a view of another class with this id throws
            // ClassCastException at the assignment.
            AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.viewAds;
            FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
            if (viewAds == null) {
                break missingId;
            }

            // The root cast requires activity_history's top element to be a ConstraintLayout.
            return new ActivityHistoryBinding((ConstraintLayout) rootView, frContainer, imgBack,
                    viewAds);
        }
        // id still equals whichever id broke out of the block, and getResourceName gives the name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
