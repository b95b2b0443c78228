/*
 * Binds the container layout: a ConstraintLayout root with frContainer and viewAds FrameLayouts.
 * The one-argument inflate checks the children itself, while the three-argument inflate delegates
 * to bind. Both paths check frContainer and then viewAds, and throw a NullPointerException naming
 * whichever id is missing first.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvirix.android.hiddencamera.R;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityContainerBinding implements ViewBinding {
    public final FrameLayout frContainer;
    public final ConstraintLayout rootView;
    public final FrameLayout viewAds;

    public ActivityContainerBinding(ConstraintLayout rootView, FrameLayout frContainer, FrameLayout viewAds) {
        this.rootView = rootView;
        this.frContainer = frContainer;
        this.viewAds = viewAds;
    }

    /**
     * Repeats bind's checks inline instead of calling it. It has the same lookup order, cast and
     * message, but inflates with a null parent, so the root's layout_ attributes yield no
     * LayoutParams.
     */
    public static ActivityContainerBinding inflate(LayoutInflater layoutInflater) {
        ActivityContainerBinding bind;
        View inflate = layoutInflater.inflate(R.layout.activity_container, null, false);
        // i is set to the id about to be checked, so whichever else-branch throws names that id.
        // For example, if frContainer is found but viewAds is not, i has already moved to
        // R.id.viewAds.
        int i = R.id.frContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frContainer);
        if (frameLayout != null) {
            i = R.id.viewAds;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.viewAds);
            if (frameLayout2 != null) {
                // The cast needs activity_container's root to be a ConstraintLayout; any other
                // root throws ClassCastException before the binding exists.
                bind = new ActivityContainerBinding((ConstraintLayout) inflate, frameLayout, frameLayout2);
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        return bind;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so attaching is done separately by addView. This
        // keeps the return value the layout root, and parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContainerBinding bind(@NonNull View rootView) {
        // Each id is looked up in turn; the first one missing is named in the exception.
        int id;
        // frContainer is tried before viewAds, so when both are absent only frContainer appears in
        // the message.
        missingId: {
            id = R.id.frContainer;
            FrameLayout frContainer = ViewBindings.findChildViewById(rootView, id);
            if (frContainer == null) {
                break missingId;
            }

            id = R.id.viewAds;
            FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
            if (viewAds == null) {
                break missingId;
            }

            return new ActivityContainerBinding((ConstraintLayout) rootView, frContainer, viewAds);
        }
        // getResourceName turns the integer id into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
