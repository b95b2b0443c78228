// Stand-in for the HighlightPro library's mask (JitPack-only library).
package com.hyy.highlightpro.view;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * A full-screen layer over the activity holding the tip views. While interceptBackPressed is set it
 * swallows Back.
 */
public final class MaskContainer extends FrameLayout {
    public boolean interceptBackPressed = true;

    public MaskContainer(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (interceptBackPressed && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
