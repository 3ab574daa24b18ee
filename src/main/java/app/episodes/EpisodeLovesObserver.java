/*
 * Reacts to each loves response by asking the episodes activity to reload user plan data. A
 * GiveToEpisodeLoves built from the activity and the stored episode id is passed along.
 */
package app.episodes;

import com.selrevel.datasource.api.data.post.loves.LovesResponse;
import com.selrevel.refactor.episodes.EpisodesActivity;
import com.selrevel.refactor.episodes.GiveToEpisodeLoves;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeLovesObserver implements Observer {
    public final EpisodesActivity activity;
    public final int episodeId;

    public EpisodeLovesObserver(EpisodesActivity activity, int episodeId) {
        this.activity = activity;
        this.episodeId = episodeId;
    }

    @Override
    public final void onChanged(Object unlockResult) {
        EpisodesActivity episodesActivity = this.activity;
        int episodeId = this.episodeId;
        // The cast throws a ClassCastException if the observed value is not a LovesResponse, even
        // though the response is not read afterwards.
        LovesResponse response = (LovesResponse) unlockResult;
        Intrinsics.checkNotNullParameter(episodesActivity, "this$0");
        // The episode id given at construction is passed on, not anything from the response.
        episodesActivity.loadUserPlanData(new GiveToEpisodeLoves(episodesActivity, episodeId));
    }
}
