// Stand-in for CameraX (androidx.camera:camera-lifecycle), which no registry here serves. Binding picks the
// system camera (CameraManager) whose lens faces the selector's way, and fails as CameraX does when there is
// none; a bound camera reports its state and zoom but streams no frames.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private final CameraManager cameraManager;

    private ProcessCameraProvider(Context context) {
        cameraManager = context.getSystemService(CameraManager.class);
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(new ProcessCameraProvider(context.getApplicationContext()));
    }

    /**
     * Ignores the owner and the use cases; CameraX binds the use cases to the owner's lifecycle.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == selector.getLensFacing()) {
                    Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                    return new LifecycleCamera(maxZoom == null ? 1f : maxZoom);
                }
            }
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No available camera can be found facing " + selector.getLensFacing());
    }

    // A stand-in camera holds nothing to release.
    public void unbindAll() {
    }
}
