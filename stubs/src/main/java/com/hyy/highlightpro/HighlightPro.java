// Stand-in for the HighlightPro library's entry point (JitPack-only library).
package com.hyy.highlightpro;

import android.app.Activity;

/**
 * One guide overlay over an activity, run by its HighlightProImpl.
 */
public final class HighlightPro {
    public final HighlightProImpl highlightProImpl;

    public HighlightPro(Activity activity) {
        highlightProImpl = new HighlightProImpl(activity);
    }
}
