// Stand-in for the GL camera recorder library's camera-thread handler (CameraRecorder-android fork).
package com.daasuu.camerarecorder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A plain camera: message 2 stops it and ends the camera thread; the others (1 start preview, 4 torch
 * from isFlashTorch, 6 pause, 7 resume) change nothing that the stand-in shows.
 */
public class CameraHandler extends Handler {
    public static final int MSG_SET_FLASH_MODE = 4;

    public int viewWidth;
    public int viewHeight;
    public float eventX;
    public float eventY;
    public boolean isFlashTorch;

    CameraHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 2) {
            getLooper().quitSafely();
        }
    }
}
