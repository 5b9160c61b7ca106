/*
 * Eases out as 1 minus (1-t) to the sixth, so t=0.5 gives 0.984375.
 */
package com.teltario.instantpage.screenshot;

import android.view.animation.Interpolator;

public final class PowerOutInterpolator implements Interpolator {

    @Override
    public final float getInterpolation(float t) {
        return 1 - (float)Math.pow(1 - t, 6);
    }
}
