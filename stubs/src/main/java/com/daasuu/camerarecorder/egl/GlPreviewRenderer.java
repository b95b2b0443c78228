package com.daasuu.camerarecorder.egl;

import android.opengl.GLSurfaceView;

/**
 * Stand-in for the GL camera recorder library's preview renderer (CameraRecorder-android fork).
 * The stand-in preview draws nothing: no renderer is set on the view, so no GL resources exist.
 */
public class GlPreviewRenderer {
    public GLSurfaceView glView;

    public GlPreviewRenderer(GLSurfaceView glView) {
        this.glView = glView;
    }

    /** Releases what the preview built on the GL thread; the stand-in built nothing. */
    public void onSurfaceDestroyed() {
    }
}
