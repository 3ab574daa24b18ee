/*
 * Injects the episodes activity once its context becomes available. The injected flag keeps this
 * to one injection per activity, and the component is cast to EpisodesActivityInjector.
 */
package app.episodes;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.episodes.EpisodesActivity;
import com.selrevel.refactor.episodes.Hilt_EpisodesActivity;

public class EpisodesActivityContextListener implements OnContextAvailableListener {
    public final Hilt_EpisodesActivity activity;

    public EpisodesActivityContextListener(Hilt_EpisodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_EpisodesActivity episodesActivity = this.activity;
        // The flag is set before injecting, so repeated callbacks do not inject twice.
        if(!episodesActivity.injected) {
            episodesActivity.injected = true;
            ((EpisodesActivityInjector) episodesActivity.generatedComponent()).injectEpisodesActivity((EpisodesActivity) episodesActivity);
        }
    }
}
