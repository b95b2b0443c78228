package com.daasuu.camerarecorder.egl.filter;

/**
 * Stand-in for the GL camera recorder library's colour-invert filter (CameraRecorder-android
 * fork). The app also builds it with shaders of its own.
 */
public class GlInvertFilter extends GlFilter {
    private static final String INVERT_FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() {\n"
            + "    lowp vec4 color = texture2D(sTexture, vTextureCoord);\n"
            + "    gl_FragColor = vec4(vec3(1.0) - color.rgb, color.a);\n"
            + "}\n";

    public GlInvertFilter() {
        super(INVERT_FRAGMENT_SHADER);
    }

    public GlInvertFilter(String vertexShaderSource, String fragmentShaderSource) {
        super(vertexShaderSource, fragmentShaderSource);
    }
}
