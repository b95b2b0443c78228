package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Article detail mirrors the guide detail layout: title, back button, WebView and ad slot.
 */
public final class ActivityNewsArticleDetailBinding implements ViewBinding {
    public final AppCompatImageButton imgBack;
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvTitle;
    public final FrameLayout viewAds;
    public final WebView webView;

    public ActivityNewsArticleDetailBinding(ConstraintLayout rootView, AppCompatImageButton imgBack, AppCompatTextView tvTitle, FrameLayout viewAds, WebView webView) {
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
}
