// Stand-in for CameraX (androidx.camera:camera-core): a camera's state, as its LiveData reports it.
package androidx.camera.core;

public final class CameraState {
}
