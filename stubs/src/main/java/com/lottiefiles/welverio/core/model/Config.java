// Stand-in for the dotLottie library's player configuration (renamed library; not on a registry).
package com.lottiefiles.welverio.core.model;

import com.lottiefiles.welverio.core.util.WelveRioSource;

/**
 * Only the source the app sets.
 */
public final class Config {
    private final WelveRioSource source;

    private Config(WelveRioSource source) {
        this.source = source;
    }

    public WelveRioSource getSource() {
        return source;
    }

    public static final class Builder {
        private WelveRioSource source;

        public Builder source(WelveRioSource source) {
            this.source = source;
            return this;
        }

        public Config build() {
            return new Config(source);
        }
    }
}
