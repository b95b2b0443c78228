// Stand-in for the GL camera recorder library's colour-channel filter (CameraRecorder-android fork).
package com.daasuu.camerarecorder.egl.filter;

import android.opengl.GLES20;

/**
 * Each channel is multiplied by its factor.
 */
public class GlRGBFilter extends GlFilter {
    private static final String RGB_FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform highp float red;\n"
            + "uniform highp float green;\n"
            + "uniform highp float blue;\n"
            + "void main() {\n"
            + "    highp vec4 color = texture2D(sTexture, vTextureCoord);\n"
            + "    gl_FragColor = vec4(color.r * red, color.g * green, color.b * blue, color.a);\n"
            + "}\n";

    public float red = 1f;
    public float green = 1f;
    public float blue = 1f;

    public GlRGBFilter() {
        super(RGB_FRAGMENT_SHADER);
    }

    @Override
    protected void onDraw() {
        GLES20.glUniform1f(getHandle("red"), red);
        GLES20.glUniform1f(getHandle("green"), green);
        GLES20.glUniform1f(getHandle("blue"), blue);
    }
}
