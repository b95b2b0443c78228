// Stand-in for the GL camera recorder library's preview renderer (CameraRecorder-android fork).
package com.daasuu.camerarecorder.egl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * It is the view's renderer, so the view runs its GL thread and takes queued events, but the
 * stand-in preview draws nothing and builds no GL resources.
 */
public class GlPreviewRenderer implements GLSurfaceView.Renderer {
    public GLSurfaceView glView;

    public GlPreviewRenderer(GLSurfaceView glView) {
        this.glView = glView;
        glView.setRenderer(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    /** Releases what the preview built on the GL thread; the stand-in built nothing. */
    public void onSurfaceDestroyed() {
    }
}
