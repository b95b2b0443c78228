// Stand-in for CameraX (androidx.camera:camera-core): a camera's current zoom.
package androidx.camera.core;

/**
 * CameraX's ZoomState also reports min, max and linear zoom.
 */
public final class ZoomState {
    private final float zoomRatio;

    public ZoomState(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }
}
