/*
 * Binds the guide list screen: a ConstraintLayout root with a back image, the guide RecyclerView
 * and an ad FrameLayout. The inflate overloads lead to bind, which resolves the three children in
 * a fixed order and throws a NullPointerException naming the first one absent.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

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

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means layout_ attributes on the root create no LayoutParams until
        // the view is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds to parent only on request, so a true
        // attachToParent needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        // Each id is looked up in turn; the first one missing is named in the exception.
        int id;
        missingId: {
            id = R.id.imgBack;
            // Here imgBack is typed AppCompatImageView; a view of another class under this id
            // throws ClassCastException at the assignment rather than being reported as missing.
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.recyclerviewGuide;
            // If both recyclerviewGuide and viewAds are absent, only recyclerviewGuide is
            // reported, because the first break ends all further lookups.
            RecyclerView recyclerviewGuide = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewGuide == null) {
                break missingId;
            }

            id = R.id.viewAds;
            FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
            if (viewAds == null) {
                break missingId;
            }

            return new ActivityGuideBinding((ConstraintLayout) rootView, imgBack,
                    recyclerviewGuide, viewAds);
        }
        // id holds the last id assigned before the break, which is the one that failed, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
