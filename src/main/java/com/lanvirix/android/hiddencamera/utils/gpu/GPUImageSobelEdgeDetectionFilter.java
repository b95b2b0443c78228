/*
 * A GlFilter that gives its shader the size of one texel. setFrameSize turns the frame size into
 * reciprocals, setup caches both uniform handles, and onDraw uploads the two values.
 */
package com.lanvirix.android.hiddencamera.utils.gpu;

import android.opengl.GLES20;

import com.daasuu.camerarecorder.egl.filter.GlFilter;

public final class GPUImageSobelEdgeDetectionFilter extends GlFilter {
    public float texelHeight;
    public int texelHeightLocation;
    public float texelWidth;
    public int texelWidthLocation;

    @Override
    public final void onDraw() {
        GLES20.glUniform1f(this.texelWidthLocation, this.texelWidth);
        GLES20.glUniform1f(this.texelHeightLocation, this.texelHeight);
    }

    @Override
    public final void setFrameSize(int i, int i2) {
        // A 1920x1080 frame gives texelWidth 1/1920 and texelHeight 1/1080; a zero size gives
        // Infinity, since float division does not throw.
        this.texelWidth = 1.0f / ((float) i);
        this.texelHeight = 1.0f / ((float) i2);
    }

    @Override
    public final void setup() {
        super.setup();
        this.texelWidthLocation = getHandle("texelWidth");
        this.texelHeightLocation = getHandle("texelHeight");
    }

    public GPUImageSobelEdgeDetectionFilter(String str, String str2) {
        super(str, str2);
    }
}
