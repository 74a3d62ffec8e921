/*
 * Animator listener that fades the helper's coJ drawable by mapping the animator's Float value to
 * an alpha from 0 to 255, and keeps the raw value in NJJhy.
 */
package com.google.android.material.card;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

public final class aux_2 implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialCardViewHelper COR;

    public aux_2(MaterialCardViewHelper materialCardViewHelper) {
        this.COR = materialCardViewHelper;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ColorDrawable colorDrawable = MaterialCardViewHelper.NJI;
        MaterialCardViewHelper materialCardViewHelper = this.COR;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // For example, 0.5f gives 127.5, which truncates to alpha 127. Values outside 0 to 1 are
        // not clamped here.
        materialCardViewHelper.coJ.setAlpha((int) (floatValue * 255.0f));
        materialCardViewHelper.NJJhy = floatValue;
    }
}
