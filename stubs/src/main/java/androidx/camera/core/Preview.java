// Stand-in for CameraX (androidx.camera:camera-core): the preview use case. The stand-in camera sends no
// frames, so rotation, aspect ratio and the surface provider change nothing.
package androidx.camera.core;

public final class Preview extends UseCase {

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
