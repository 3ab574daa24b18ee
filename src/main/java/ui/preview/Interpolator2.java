/*
 * Holds no state, so getInstance hands out one eagerly made instance.
 */
package ui.preview;

import android.animation.TimeInterpolator;

/** The preview's shared ease-in-out curve (smoothstep). */
public final class Interpolator2 implements TimeInterpolator {
    private static final Interpolator2 instance = new Interpolator2();

    public static Interpolator2 getInstance() {
        return instance;
    }

    @Override
    public float getInterpolation(float input) {
        // 3t² − 2t³, flat at both ends; for example, 0.25 maps to 0.15625.
        return input * input * (3f - 2f * input);
    }
}
