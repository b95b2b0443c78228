// Stand-in for CameraX (androidx.camera:camera-lifecycle): a bound camera. Zoom changes
// within 1..the camera's maximum digital zoom are reported through the zoom state; others fail.
package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraState;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class LifecycleCamera implements Camera, CameraInfo, CameraControl {
    private final float maxZoomRatio;
    private final MutableLiveData<CameraState> cameraState = new MutableLiveData<>(new CameraState());
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(1f));

    LifecycleCamera(float maxZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public LiveData<CameraState> getCameraState() {
        return cameraState;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (ratio < 1f || ratio > maxZoomRatio) {
            return Futures.immediateFailedFuture(
                    new IllegalArgumentException("Zoom ratio " + ratio + " is out of range 1.." + maxZoomRatio));
        }
        zoomState.postValue(new ZoomState(ratio));
        // Succeeds at once, where CameraX completes only after the camera has applied the ratio.
        return Futures.immediateFuture(null);
    }
}
