package com.hyy.highlightpro;

import android.app.Activity;

/**
 * Stand-in for the HighlightPro library's entry point (JitPack-only library): one guide overlay
 * over an activity, run by its HighlightProImpl.
 */
public final class HighlightPro {
    public final HighlightProImpl highlightProImpl;

    public HighlightPro(Activity activity) {
        highlightProImpl = new HighlightProImpl(activity);
    }
}
