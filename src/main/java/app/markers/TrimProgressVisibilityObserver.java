/*
 * Shows or hides the trim screen's progress bar through the ViewAnimations helpers, following an
 * observed Boolean.
 */
package app.markers;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;

import com.selrevel.ui.aldatro.videotrim.VideoTrimFragment;

public final class TrimProgressVisibilityObserver implements Observer {
    public final VideoTrimFragment fragment;

    public TrimProgressVisibilityObserver(VideoTrimFragment videoTrimFragment) {
        this.fragment = videoTrimFragment;
    }

    @Override
    public final void onChanged(Object value) {
        VideoTrimFragment fragment = this.fragment;
        Boolean visible = (Boolean) value;
        // Unboxing throws if the LiveData holds null, so emitters must post true or false.
        boolean booleanValue = visible;
        if (booleanValue) {
            ProgressBar progressBar = fragment.getBinding().progressBar;
            ViewAnimations.show(progressBar);
        } else {
            // Both branches act on the same progress bar, so the latest value wins.
            ProgressBar progressBar = fragment.getBinding().progressBar;
            ViewAnimations.hide(progressBar);
        }
    }
}
