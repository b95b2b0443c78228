/*
 * Attribute ID array for GradientProgressBar; styled-attribute lookups read values by position in
 * it.
 */
package com.lanvirix.android.hiddencamera;

public abstract class R$styleable {
    public static final int[] GradientProgressBar = {2130968658, 2130968666, 2130968688, 2130968988, 2130969002,
            2130969221, 2130969222, 2130969543, 2130970010, 2130970011};
}
