// Stand-in for the GL camera recorder library's colour-invert filter (CameraRecorder-android fork).
package com.daasuu.camerarecorder.egl.filter;

/**
 * The app also builds it with shaders of its own.
 */
public class GlInvertFilter extends GlFilter {
    public GlInvertFilter(String vertexShaderSource, String fragmentShaderSource) {
        super(vertexShaderSource, fragmentShaderSource);
    }
}
