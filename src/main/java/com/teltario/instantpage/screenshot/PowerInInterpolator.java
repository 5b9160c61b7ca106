/*
 * Eases in with t to the sixth power, so t=0.5 gives 0.015625.
 */
package com.teltario.instantpage.screenshot;

import android.view.animation.Interpolator;

public final class PowerInInterpolator implements Interpolator {

    @Override
    public final float getInterpolation(float t) {
        return (float)Math.pow(t, 6);
    }
}
