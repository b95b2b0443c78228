package com.lanvirix.android.hiddencamera.ui.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands each touch-down to its TouchListener with the touch point.
 */
public final class CameraGLView extends GLSurfaceView implements View.OnTouchListener {

    /**
     * Told of each touch-down on the view.
     */
    public interface TouchListener {
        void onTouch(MotionEvent event, float x, float y);
    }

    public TouchListener touchListener;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:

                if (touchListener != null) {
                    // The listener decides what a tap does with the touch point.
                    touchListener.onTouch(event, event.getX(), event.getY());
                }
                // Returning false leaves the event unconsumed, so later gestures on this touch are
                // not delivered here.
                return false;
            default:
                return false;
        }
    }


    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public CameraGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
