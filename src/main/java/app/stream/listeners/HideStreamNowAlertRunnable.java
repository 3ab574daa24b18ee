/*
 * Hides the root view of the activity's sixthItem binding through ViewAnimations.hide when run.
 */
package app.stream.listeners;

import android.view.View;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import app.anim.ViewAnimations;

public final class HideStreamNowAlertRunnable implements Runnable {
    public final StreamingActivity activity;

    @Override
    public final void run() {
        StreamingActivity activity = this.activity;
        // The binding is read at run time, not when the runnable is constructed.
        View root = activity.getBinding().sixthItem.getRoot();
        ViewAnimations.hide(root);
    }

    public HideStreamNowAlertRunnable(StreamingActivity activity) {
        this.activity = activity;
    }
}
