/*
 * Slides a view up into place while making it fully opaque.
 */
package app.chat.ui.message;

import android.view.View;

public final class SlideInRunnable implements Runnable {
    public final View view;

    public SlideInRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        int height = this.view.getHeight();
        // With a height of 120 the view starts at 120 and animates by -120 back to 0. A height of
        // 0 gives no motion at all.
        this.view.setTranslationY(height);
        this.view.setAlpha(1.0f);
        this.view.animate().setDuration(100).translationYBy(-height);
    }
}
