// Stand-in for CameraX (androidx.camera:camera-core): what a bound camera reports.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<CameraState> getCameraState();

    LiveData<ZoomState> getZoomState();
}
