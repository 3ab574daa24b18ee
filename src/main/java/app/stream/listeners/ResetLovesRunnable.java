/*
 * Adds an animated loves view built for a count of 1 into the interactions loves container,
 * passing 2 as the extra argument to ViewAnimations.addAnimatedView.
 */
package app.stream.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import app.anim.ViewAnimations;

public final class ResetLovesRunnable implements Runnable {
    public final StreamingActivity activity;

    @Override
    public final void run() {
        StreamingActivity activity = this.activity;
        ConstraintLayout container = activity.getBinding().interactions.lovesLikesPlayerContainer;
        // The view is created fresh on each run, so every run adds another animated view.
        ViewAnimations.addAnimatedView(container, activity.createLovesView(1), null, 2);
    }

    public ResetLovesRunnable(StreamingActivity activity) {
        this.activity = activity;
    }
}
