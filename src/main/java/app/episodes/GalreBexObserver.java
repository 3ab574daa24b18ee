/*
 * Shows a single episode response through the same showEpisodes path as a list, wrapping its data,
 * user and interactions each in a one-element list. The loading indicator is dismissed only after
 * the list is shown. When the episode's attributes report it unlocked, the activity opens it at
 * once through onEpisodeSelected.
 */
package app.episodes;

import com.selrevel.core.models.User;
import com.selrevel.datasource.api.data.profile.SyvoViaData;
import com.selrevel.datasource.api.data.profile.SyvoViaInteraction;
import com.selrevel.refactor.episodes.EpisodesActivity;
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class GalreBexObserver implements Observer {
    public final EpisodesActivity activity;

    public GalreBexObserver(EpisodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object galreBexResult) {
        EpisodesActivity episodesActivity = this.activity;
        GalreBexResponse response = (GalreBexResponse) galreBexResult;
        Intrinsics.checkNotNullParameter(episodesActivity, "this$0");
        // For example, one data item, one user and one interaction become three lists of size 1.
        episodesActivity.showEpisodes(CollectionsKt.arrayListOf(new SyvoViaData[]{response.getData()}), CollectionsKt.arrayListOf(new User[]{response.getIncluded().getUser()}), CollectionsKt.arrayListOf(new SyvoViaInteraction[]{response.getIncluded().getInteractions()}));
        episodesActivity.dismissLoading();
        // A locked episode stays on the list and is not opened.
        if (response.getData().getAttributes().isUnlocked()) {
            episodesActivity.onEpisodeSelected(response.getData().getId(), response.getData().getAttributes().getUserId());
        }
    }
}
