/*
 * Contract the activity's component is cast to, to inject EpisodesActivity.
 */
package app.episodes;

import com.selrevel.refactor.episodes.EpisodesActivity;

public interface EpisodesActivityInjector  {
    void injectEpisodesActivity(EpisodesActivity activity);
}
