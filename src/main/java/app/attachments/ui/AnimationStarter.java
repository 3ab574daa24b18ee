/*
 * Runnable that starts the held frame animation when run, letting the start be posted for later.
 */
package app.attachments.ui;

import android.graphics.drawable.AnimationDrawable;

public class AnimationStarter implements Runnable {

    public final AnimationDrawable drawable;

    public AnimationStarter(AnimationDrawable animationDrawable) {
        this.drawable = animationDrawable;
    }

    @Override
    public void run() {
        this.drawable.start();
    }
}
