// Stand-in for CameraX (androidx.camera:camera-core): the still-capture use case; nothing takes a picture,
// and the stand-in camera sends no frames, so its settings change nothing.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;

    public static final class Builder {
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
