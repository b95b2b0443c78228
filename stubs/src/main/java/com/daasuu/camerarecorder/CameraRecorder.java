// Stand-in for the GL camera recorder library's recorder (CameraRecorder-android fork; not on a registry).
package com.daasuu.camerarecorder;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.opengl.GLSurfaceView;
import android.os.HandlerThread;

import com.daasuu.camerarecorder.egl.GlPreviewRenderer;
import com.daasuu.camerarecorder.egl.filter.GlFilter;
import com.daasuu.camerarecorder.egl.filter.GlFilterGroup;
import com.daasuu.camerarecorder.egl.filter.GlSolarizeFilter;

/**
 * A plain camera and renderer. It starts a camera thread with a CameraHandler, reads from
 * CameraManager whether the camera facing lensFacing has a flash, and remembers the filter set on
 * it; the preview draws nothing.
 */
public class CameraRecorder {
    public CameraHandler cameraHandler;
    public GlPreviewRenderer glPreviewRenderer;
    public boolean flashSupport;

    private volatile GlFilter filter;

    public CameraRecorder(GLSurfaceView glView, int lensFacing, CameraManager cameraManager, boolean isLandscapeDevice, int degrees) {
        glPreviewRenderer = new GlPreviewRenderer(glView);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == toCharacteristicsFacing(lensFacing)) {
                    flashSupport = Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
                    break;
                }
            }
        } catch (CameraAccessException e) {
            flashSupport = false;
        }
        HandlerThread thread = new HandlerThread("Camera thread");
        thread.start();
        cameraHandler = new CameraHandler(thread.getLooper());
        cameraHandler.sendEmptyMessage(1);
    }

    /** The filter the preview would draw with; null draws the frames as they are. */
    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    public GlFilter getFilter() {
        return filter;
    }

    /** Sets the threshold of the solarize stages of the current filter. */
    public void setFilterBrightness(float value, boolean finish) {
        GlFilter current = filter;
        if (current instanceof GlSolarizeFilter) {
            ((GlSolarizeFilter) current).threshold = value;
        } else if (current instanceof GlFilterGroup) {
            for (GlFilter stage : ((GlFilterGroup) current).getFilters()) {
                if (stage instanceof GlSolarizeFilter) {
                    ((GlSolarizeFilter) stage).threshold = value;
                }
            }
        }
    }

    /** The library's lens facing (2 the back camera, 1 the front one) as CameraCharacteristics has it. */
    private static int toCharacteristicsFacing(int lensFacing) {
        return lensFacing == 2 ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
    }
}
