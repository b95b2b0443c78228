package com.lanvirix.android.hiddencamera.ui.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanvirix.android.hiddencamera.ui.infrared.scan.InfraredScanFragment$$ExternalSyntheticLambda0;
import com.daasuu.camerarecorder.CameraHandler;
import com.daasuu.camerarecorder.CameraRecorder;

/**
 * Forwards a touch-down to the camera thread as message 3, with the view size and touch point it
 * needs.
 */
public final class CameraGLView extends GLSurfaceView implements View.OnTouchListener {

    public CameraGLView$TouchListener touchListener;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:

                if (touchListener != null) {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    // The cast holds only when the listener is an
                    // InfraredScanFragment$$ExternalSyntheticLambda0; any other implementation
                    // throws ClassCastException here.
                    CameraRecorder gpuCameraRecorder = ((InfraredScanFragment$$ExternalSyntheticLambda0) touchListener).f$0.gpuCameraRecorder;
                    if (gpuCameraRecorder != null) {
                        float currentX = event.getX();
                        float currentY = event.getY();
                        CameraHandler cameraHandler = gpuCameraRecorder.cameraHandler;
                        if (cameraHandler != null) {
                            // hand the view size and touch position to the camera thread
                            cameraHandler.viewWidth = width;
                            cameraHandler.viewHeight = height;
                            cameraHandler.eventX = currentX;
                            cameraHandler.eventY = currentY;
                            // Message 3 is sent only after all four fields are written, so the
                            // handler reads a complete set.
                            cameraHandler.sendMessage(cameraHandler.obtainMessage(3));
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so later gestures on this touch are
                // not delivered here.
                return false;
            default:
                return false;
        }
    }


    public void setTouchListener(CameraGLView$TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public CameraGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
