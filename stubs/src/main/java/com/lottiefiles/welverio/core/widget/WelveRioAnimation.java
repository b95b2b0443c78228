// Stand-in for the dotLottie library's animation view (renamed library; not on a registry).
package com.lottiefiles.welverio.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lottiefiles.welverio.core.model.Config;
import com.lottiefiles.welverio.core.util.WelveRioSource;

import java.io.IOException;
import java.io.InputStream;

/**
 * The real one renders through a native player; this is a plain view that draws nothing: load()
 * plays when its asset can be opened, destroy() stops it.
 */
public class WelveRioAnimation extends View {
    private boolean playing;

    public WelveRioAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void load(Config config) {
        playing = false;
        if (config.getSource() instanceof WelveRioSource.Asset) {
            try (InputStream ignored = getContext().getAssets().open(((WelveRioSource.Asset) config.getSource()).getAssetPath())) {
                playing = true;
            } catch (IOException e) {
                // A missing asset does not play.
            }
        }
    }

    public void destroy() {
        playing = false;
    }
}
