/*
 * Animates the stored ImageView back to full size on both axes over 50 ms with
 * accelerate-decelerate easing. From scale 0.8, for example, it grows to 1.0, and start() returns
 * without waiting.
 */
package app.ui.anim2;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public final class AnimateScaleRunnable implements Runnable {

    public final ImageView imageView;

    public AnimateScaleRunnable(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        imageView.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(50L).start();
    }
}
