/*
 * Animator update listener whose behaviour is picked by the mode given at construction. Modes 0
 * and 1 treat the target as an AppBarLayout and the second object as a MaterialShapeDrawable. They
 * apply the animator's current Float value to that drawable, then call aux on the listeners in the
 * layout's pRnki list. Any other mode treats the target as a ScrollViewWrapper and only
 * invalidates a parent view. In modes 0 and 1 the animator must produce Float values, or the cast
 * throws.
 */
package com.google.android.material.appbar;

import widget.ViewHolder;
import widget.ScrollViewWrapper;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;
import java.util.Iterator;

public final class aux_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int COR;
    public final Object CoB;
    public final Object coVde;

    /**
     * The arguments are stored crosswise to the field names: target goes into coVde and
     * shapeDrawable into CoB. The default mode ignores the second object.
     */
    public aux_2(int mode, Object target, Object shapeDrawable) {
        this.COR = mode;
        this.coVde = target;
        this.CoB = shapeDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.COR;
        Object obj = this.CoB;
        AppBarLayout appBarLayout;
        MaterialShapeDrawable materialShapeDrawable;
        ArrayList arrayList;
        Iterator it;
        int intValue;
        switch (i) {
            case 0:
                appBarLayout = (AppBarLayout) this.coVde;
                materialShapeDrawable = (MaterialShapeDrawable) obj;
                arrayList = appBarLayout.pRnki;
                i = AppBarLayout.cOm6;
                // The cast truncates toward zero, so an animated 127.9f becomes alpha 127.
                intValue = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
                materialShapeDrawable.setAlpha(intValue);
                it = arrayList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        AppBarLayout.LiftOnScrollListener liftOnScrollListener = (AppBarLayout.LiftOnScrollListener) it.next();
                        ColorStateList colorStateList = materialShapeDrawable.COR.ahx;
                        // Listeners are called in mode 0 only when the drawable's color state list
                        // at COR.ahx is non-null. When it is null, the loop passes every listener
                        // without calling any.
                        if (colorStateList != null) {
                            colorStateList.withAlpha(intValue).getDefaultColor();
                            liftOnScrollListener.aux();
                        }
                    } else {
                        return;
                    }
                }
            case 1:
                appBarLayout = (AppBarLayout) this.coVde;
                materialShapeDrawable = (MaterialShapeDrawable) obj;
                arrayList = appBarLayout.pRnki;
                i = AppBarLayout.cOm6;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                materialShapeDrawable.cOPde(floatValue);
                // The layout's pRN drawable gets the same value only when it is a
                // MaterialShapeDrawable. Any other drawable, or null, fails the instanceof check
                // and is skipped.
                Drawable drawable = appBarLayout.pRN;
                if (drawable instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) drawable).cOPde(floatValue);
                }
                it = arrayList.iterator();
                while (it.hasNext()) {
                    ((AppBarLayout.LiftOnScrollListener) it.next()).aux();
                }
                break;
            // Goes from the wrapper's holder to its view and invalidates that view's parent so it
            // redraws; the animated value is not read.
            default:
                ((View) ((ViewHolder) ((ScrollViewWrapper) this.coVde).holder).view.getParent()).invalidate();
                break;
        }
    }
}
