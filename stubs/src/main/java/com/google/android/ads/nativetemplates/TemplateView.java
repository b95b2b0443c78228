// Stand-in for the native ad template view (the nativetemplates module of the Google Mobile Ads
// samples): a plain container; with no ad ever served, it stays empty.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, while the real template fills its views from the ad.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
