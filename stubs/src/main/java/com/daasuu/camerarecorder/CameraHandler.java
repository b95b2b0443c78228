package com.daasuu.camerarecorder;

import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the GL camera recorder library's camera-thread handler (CameraRecorder-android
 * fork). A plain camera that keeps whether its torch is on. Messages: 1 start preview, 2 stop and
 * end the camera thread, 3 and 5 focus (the stand-in camera has fixed focus), 4 torch from
 * isFlashTorch, 6 pause (torch off), 7 resume (torch from isFlashTorch), MSG_SET_ZOOM_CAMERA zoom
 * (fixed lens: no change).
 */
public class CameraHandler extends Handler {
    public static final int MSG_SET_FLASH_MODE = 4;
    public static final int MSG_SET_ZOOM_CAMERA = 8;

    public int viewWidth;
    public int viewHeight;
    public float eventX;
    public float eventY;
    public boolean isFlashTorch;

    private volatile boolean torchOn;

    CameraHandler(Looper looper) {
        super(looper);
    }

    public static void requestCameraFocus(CameraHandler handler, Rect rect) {
        handler.sendMessage(handler.obtainMessage(3, rect));
    }

    public static void requestPictureFocus(CameraHandler handler, Rect rect, MeteringRectangle[] meteringRectangles) {
        handler.sendMessage(handler.obtainMessage(5, meteringRectangles));
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_SET_FLASH_MODE:
            case 7:
                torchOn = isFlashTorch;
                break;
            case 2:
                torchOn = false;
                getLooper().quitSafely();
                break;
            case 6:
                torchOn = false;
                break;
            default:
                break;
        }
    }
}
