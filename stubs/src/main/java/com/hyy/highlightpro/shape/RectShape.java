package com.hyy.highlightpro.shape;

/**
 * Stand-in for the HighlightPro library's rectangle highlight shape (JitPack-only library). The
 * stand-in mask draws no cut-out, so the shape only carries its values.
 */
public final class RectShape {
    public final float xRadius;
    public final float yRadius;
    public final float margin;

    public RectShape(float xRadius, float yRadius, float margin) {
        this.xRadius = xRadius;
        this.yRadius = yRadius;
        this.margin = margin;
    }
}
