package app.stories.stats.listeners;

import android.widget.ProgressBar;

import com.selrevel.refactor.stories.stats.StoryStatsActivity;

import r.u.g0;

public final class StoryStatsProgressObserver implements g0 {
    public final StoryStatsActivity activity;

    public StoryStatsProgressObserver(StoryStatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        StoryStatsActivity activity = this.activity;
        Boolean value = (Boolean) obj;
        boolean loading = value;
        ProgressBar bar;
        int visibility;
        // True shows the bar. False uses View.GONE, so the bar takes no space. A null value throws
        // on unboxing.
        if (loading) {
            bar = activity.binding.progressBar;
            visibility = 0;
        } else {
            bar = activity.binding.progressBar;
            visibility = 8;
        }
        bar.setVisibility(visibility);
    }
}
