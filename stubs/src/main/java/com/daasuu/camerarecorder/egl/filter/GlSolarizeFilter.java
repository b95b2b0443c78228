// Stand-in for the GL camera recorder library's solarize filter (CameraRecorder-android fork).
package com.daasuu.camerarecorder.egl.filter;

import android.opengl.GLES20;

/**
 * Pixels whose luminance is at or below threshold are inverted.
 */
public class GlSolarizeFilter extends GlFilter {
    private static final String SOLARIZE_FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform highp float threshold;\n"
            + "void main() {\n"
            + "    highp vec4 color = texture2D(sTexture, vTextureCoord);\n"
            + "    highp float luminance = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    highp float dark = luminance <= threshold ? 1.0 : 0.0;\n"
            + "    gl_FragColor = vec4(mix(color.rgb, vec3(1.0) - color.rgb, dark), color.a);\n"
            + "}\n";

    public float threshold = 0.5f;

    public GlSolarizeFilter() {
        super(SOLARIZE_FRAGMENT_SHADER);
    }

    public GlSolarizeFilter(String vertexShaderSource, String fragmentShaderSource) {
        super(vertexShaderSource, fragmentShaderSource);
    }

    @Override
    protected void onDraw() {
        GLES20.glUniform1f(getHandle("threshold"), threshold);
    }
}
