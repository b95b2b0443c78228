// Stand-in for the HighlightPro library's rectangle highlight shape (JitPack-only library).
package com.hyy.highlightpro.shape;

/**
 * The stand-in mask draws no cut-out, so the shape keeps none of its values.
 */
public final class RectShape {
    public RectShape(float xRadius, float yRadius, float margin) {
    }
}
