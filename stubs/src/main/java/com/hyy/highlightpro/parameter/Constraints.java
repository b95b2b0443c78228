// Stand-in for the HighlightPro library's tip placements (JitPack-only library).
package com.hyy.highlightpro.parameter;

/**
 * Where a tip view goes relative to the highlighted view.
 */
public enum Constraints {
    /** Tip top at the highlight's bottom. */
    TopToBottomOfHighlight,
    /** Tip start at the highlight's start. */
    StartToStartOfHighlight,
    /** Tip centred horizontally on the highlight. */
    CenterHorizontalOfHighlight,
    /** Tip end at the highlight's end. */
    EndToEndOfHighlight
}
