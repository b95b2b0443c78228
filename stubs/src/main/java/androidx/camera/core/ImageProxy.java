// Stand-in for CameraX (androidx.camera:camera-core): one camera frame handed to an analyzer.
package androidx.camera.core;

public interface ImageProxy {
    void close();
}
