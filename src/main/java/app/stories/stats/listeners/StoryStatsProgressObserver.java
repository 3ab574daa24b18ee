/*
 * Shows the stats progress bar while the observed loading flag is true and removes it from layout
 * when the flag is false.
 */
package app.stories.stats.listeners;

import android.widget.ProgressBar;

import com.selrevel.refactor.stories.stats.StoryStatsActivity;

import androidx.lifecycle.Observer;

public final class StoryStatsProgressObserver implements Observer<Boolean> {
    public final StoryStatsActivity activity;

    public StoryStatsProgressObserver(StoryStatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        StoryStatsActivity activity = this.activity;
        // Unboxing requires a non-null flag.
        boolean loading = value;
        ProgressBar bar;
        int visibility;
        if (loading) {
            bar = activity.binding.progressBar;
            // 0 is View.VISIBLE and 8 is View.GONE, which frees the bar's space rather than only
            // hiding it.
            visibility = 0;
        } else {
            bar = activity.binding.progressBar;
            visibility = 8;
        }
        bar.setVisibility(visibility);
    }
}
