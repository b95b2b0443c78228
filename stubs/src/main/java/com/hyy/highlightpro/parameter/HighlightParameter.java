// Stand-in for the HighlightPro library's step description (JitPack-only library).
package com.hyy.highlightpro.parameter;

import android.view.View;

import com.hyy.highlightpro.shape.RectShape;

import java.util.ArrayList;
import java.util.List;

/**
 * The view to highlight, the tip view and where the tip goes.
 */
public final class HighlightParameter {
    public View highLightView;
    public View tipsView;
    public final List<Constraints> constraints = new ArrayList<>();
    public RectShape highlightShape;
}
