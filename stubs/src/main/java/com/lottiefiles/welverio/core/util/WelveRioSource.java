// Stand-in for the dotLottie library's animation source (renamed library; not on a registry).
package com.lottiefiles.welverio.core.util;

public abstract class WelveRioSource {
    private WelveRioSource() {
    }

    /** A .lottie file in the app's assets. */
    public static final class Asset extends WelveRioSource {
        private final String assetPath;

        public Asset(String assetPath) {
            this.assetPath = assetPath;
        }

        public String getAssetPath() {
            return assetPath;
        }
    }
}
