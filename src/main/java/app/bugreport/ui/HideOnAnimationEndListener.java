package app.bugreport.ui;

import android.view.View;
import android.view.animation.Animation;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

/**
 * {@link Animation.AnimationListener} that hides the holder's view once the animation ends.
 */
public class HideOnAnimationEndListener implements Animation.AnimationListener {

    public final ReportingContainerActivity.b holder;

    public HideOnAnimationEndListener(ReportingContainerActivity.b holder) {
        this.holder = holder;
    }

    /**
     * Notifies the start of the original animation.
     *
     * @param animation The started animation.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        // nothing to be done here
    }

    /**
     * Notifies the end of the original animation.
     *
     * @param animation The animation which reached its end.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also frees the view's layout space. val$c must be non-null by the time the
        // animation ends.
        holder.val$c.setVisibility(View.GONE);
    }

    /**
     * Notifies the repetition of the original animation.
     *
     * @param animation The animation which was repeated.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
