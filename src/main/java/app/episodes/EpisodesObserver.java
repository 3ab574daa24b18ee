/*
 * Shows each page of episodes that arrives for the episodes activity. The loading indicator is
 * dismissed first. The activity's page index then picks a path: on page 1 the episodes, users and
 * interactions go to showEpisodes; on any later page they are appended to the list adapter's three
 * lists.
 */
package app.episodes;

import com.selrevel.core.models.User;
import com.selrevel.datasource.api.data.profile.SyvoViaData;
import com.selrevel.datasource.api.data.profile.SyvoViaInteraction;
import com.selrevel.refactor.episodes.EpisodesActivity;
import com.selrevel.refactor.model.data.api.dto.galrebex.EpisodesResponse;

import java.util.ArrayList;

import androidx.lifecycle.Observer;
import app.databinding.EpisodesBinding;
import app.post.adapter.EpisodeListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodesObserver implements Observer {
    public final EpisodesActivity activity;

    public EpisodesObserver(EpisodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object episodesResult) {
        EpisodesActivity episodesActivity = this.activity;
        EpisodesResponse response = (EpisodesResponse) episodesResult;
        Intrinsics.checkNotNullParameter(episodesActivity, "this$0");
        episodesActivity.dismissLoading();
        // Only page 1 goes through showEpisodes; pages 2 and up are added to what is already
        // shown.
        if(episodesActivity.getPageIndex() == 1) {
            episodesActivity.showEpisodes(response.getData(), response.getIncluded().getUsers(), response.getIncluded().getInteractions());
        }
        else {
            ArrayList<SyvoViaData> data = response.getData();
            ArrayList<User> users = response.getIncluded().getUsers();
            ArrayList<SyvoViaInteraction> interactions = response.getIncluded().getInteractions();
            EpisodesBinding binding = episodesActivity.getBinding();
            // A missing binding throws here rather than dropping the page.
            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EpisodeListAdapter adapter = (EpisodeListAdapter)(binding.itemList.getAdapter());
            // With no adapter attached yet, a later page is dropped without error.
            if(adapter != null) {
                // appends the next page to the adapter's lists
                Intrinsics.checkNotNullParameter(data, "dataToAdd");
                Intrinsics.checkNotNullParameter(users, "usersToAdd");
                Intrinsics.checkNotNullParameter(interactions, "interactionsToAdd");
                // Each list is appended on its own. For example, 10 episodes from page 1 plus 10
                // from page 2 give 20, in page order.
                adapter.getEpisodes().addAll(data);
                adapter.getUsers().addAll(users);
                adapter.getInteractions().addAll(interactions);
                // Redraws the whole list, not only the appended rows.
                adapter.notifyDataSetChanged();
            }
        }
        response.getLinks().getNextPageUrl();
    }
}
