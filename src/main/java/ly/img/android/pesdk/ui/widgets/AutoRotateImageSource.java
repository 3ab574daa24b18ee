/*
 * ImageSourceView that turns to match the screen orientation reported by OrientationSensor. On
 * attach it takes the current rotation without animating, and outside the layout editor it listens
 * for changes until detached. On each change it cancels any running rotation and animates the
 * rotation property over 400 ms by the shorter direction.
 */
package ly.img.android.pesdk.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import app.audio.pcm.LayerTypeAnimatorListener;

import ly.img.android.pesdk.utils.OrientationSensor;

public class AutoRotateImageSource extends ImageSourceView implements OrientationSensor.OrientationListener {

    private AnimatorSet rotationAnimator;

    public AutoRotateImageSource(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOrientationChanged(final OrientationSensor.ScreenOrientation currentOrientation) {
        int endRotation = currentOrientation.getRotation();
        boolean rectAnimation = endRotation % 180 == 0;

        float current = getRotation() % 360;

        float end = endRotation;

        // Takes the shorter way round: from 270 to target 0 the gap is 270, so the end becomes 360
        // and the view turns 90 degrees instead of 270.
        if (Math.abs(current - endRotation) > 180) {
            if (current > endRotation) {
                end = endRotation + 360;
            } else {
                end = endRotation - 360;
            }
        }

        if (!rectAnimation) {
            float height = getHeight();
            float width = getWidth();
        }

        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        // No new animation starts when the rotation already equals the target, yet any animation
        // in progress has already been canceled above.
        if (getRotation() != endRotation) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(this, "rotation", current, end));
            animatorSet.addListener(new LayerTypeAnimatorListener(this));
            animatorSet.setDuration(400);
            animatorSet.start();
            rotationAnimator = animatorSet;
        }

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setRotation(OrientationSensor.screenOrientation.getRotation());
        if (!isInEditMode()) {
            OrientationSensor.getInstance().addListener(this);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            OrientationSensor.getInstance().removeListener(this);
        }
    }

}
