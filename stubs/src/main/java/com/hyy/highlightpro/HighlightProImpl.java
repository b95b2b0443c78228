// Stand-in for the HighlightPro library's overlay (JitPack-only library).
package com.hyy.highlightpro;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hyy.highlightpro.parameter.Constraints;
import com.hyy.highlightpro.parameter.HighlightParameter;
import com.hyy.highlightpro.view.MaskContainer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * highlightParameters holds the steps; show() lays the mask over the activity's content with the
 * first step's tip views placed by their constraints; a tap on the mask goes to the next step, and
 * after the last one the overlay dismisses: it is removed, released, and dismissCallback runs.
 */
public final class HighlightProImpl {
    public final MaskContainer maskContainer;
    public final List<List<HighlightParameter>> highlightParameters = new ArrayList<>();
    public boolean released;
    public Function0<Unit> dismissCallback;

    private final Activity activity;
    private int step;

    HighlightProImpl(Activity activity) {
        this.activity = activity;
        maskContainer = new MaskContainer(activity);
        maskContainer.setOnClickListener(view -> {
            if (step + 1 < highlightParameters.size()) {
                showStep(step + 1);
            } else {
                dismiss();
            }
        });
    }

    public void show() {
        if (released || highlightParameters.isEmpty()) {
            return;
        }
        if (maskContainer.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(maskContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showStep(0);
    }

    public void dismiss() {
        if (released) {
            return;
        }
        released = true;
        if (maskContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) maskContainer.getParent()).removeView(maskContainer);
        }
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }

    private void showStep(int index) {
        step = index;
        maskContainer.removeAllViews();
        for (HighlightParameter parameter : highlightParameters.get(index)) {
            if (parameter.tipsView != null) {
                maskContainer.addView(parameter.tipsView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                maskContainer.post(() -> place(parameter));
            }
        }
    }

    /** Moves the tip view next to the highlighted view, both measured in the mask's coordinates. */
    private void place(HighlightParameter parameter) {
        if (parameter.highLightView == null) {
            return;
        }
        int[] mask = new int[2];
        int[] target = new int[2];
        maskContainer.getLocationInWindow(mask);
        parameter.highLightView.getLocationInWindow(target);
        Rect highlight = new Rect(target[0] - mask[0], target[1] - mask[1],
                target[0] - mask[0] + parameter.highLightView.getWidth(),
                target[1] - mask[1] + parameter.highLightView.getHeight());
        View tips = parameter.tipsView;
        for (Constraints constraint : parameter.constraints) {
            switch (constraint) {
                case TopToBottomOfHighlight:
                    tips.setTranslationY(highlight.bottom);
                    break;
                case StartToStartOfHighlight:
                    tips.setTranslationX(highlight.left);
                    break;
                case CenterHorizontalOfHighlight:
                    tips.setTranslationX(highlight.centerX() - tips.getWidth() / 2f);
                    break;
                case EndToEndOfHighlight:
                    tips.setTranslationX(highlight.right - tips.getWidth());
                    break;
            }
        }
    }
}
