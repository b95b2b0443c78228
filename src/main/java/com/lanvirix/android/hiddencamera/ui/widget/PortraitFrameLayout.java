/*
 * Lays out children as a normal FrameLayout, then keeps the measured width and replaces the height
 * to give a 9:16 portrait box.
 */
package com.lanvirix.android.hiddencamera.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class PortraitFrameLayout extends FrameLayout {

    public PortraitFrameLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Dividing first truncates, so width 1080 gives 1920, but 1000 gives 111 * 16 = 1776.
        int measuredHeight = (measuredWidth / 9) * 16;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }


}
