/*
 * Binds the guide detail screen: a ConstraintLayout root with a back button, a title text, an ad
 * FrameLayout and a WebView. Both inflate overloads reach bind, which checks the four children in
 * declaration order and throws a NullPointerException naming the first one not found.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class ActivityGuideDetailBinding implements ViewBinding {
    public final AppCompatImageButton imgBack;
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvTitle;
    public final FrameLayout viewAds;
    public final WebView webView;

    public ActivityGuideDetailBinding(ConstraintLayout rootView, AppCompatImageButton imgBack, AppCompatTextView tvTitle, FrameLayout viewAds, WebView webView) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.viewAds = viewAds;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without LayoutParams from its layout_
        // attributes, since there is no parent to build them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false and calls addView itself, so the returned root is always the
        // layout's own root. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_guide_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideDetailBinding bind(@NonNull View rootView) {
        // Each id is looked up in turn; the first one missing is named in the exception.
        int id;
        missingId: {
            id = R.id.imgBack;
            // imgBack is an AppCompatImageButton in this layout; a different class at this id
            // fails with ClassCastException instead of the missing-view message.
            AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewAds;
            FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
            if (viewAds == null) {
                break missingId;
            }

            id = R.id.webView;
            // webView is checked last, so a layout missing both tvTitle and webView reports only
            // tvTitle.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all four children are found; a root of
            // another type then throws ClassCastException.
            return new ActivityGuideDetailBinding((ConstraintLayout) rootView, imgBack, tvTitle,
                    viewAds, webView);
        }
        // The failing id is turned into its package:type/entry resource name and appended to the
        // fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
