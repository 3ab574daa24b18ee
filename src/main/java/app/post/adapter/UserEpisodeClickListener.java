/*
 * Click handler for an episode row. It passes the captured User object and the episode's own id to
 * the EpisodeListAdapter listener's onUserClick.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.core.models.User;
import com.selrevel.datasource.api.data.profile.SyvoViaData;

import kotlin.jvm.internal.Intrinsics;

public final class UserEpisodeClickListener implements View.OnClickListener {

    public final EpisodeListAdapter presenter;
    public final User user;
    public final SyvoViaData episode;


    public UserEpisodeClickListener(EpisodeListAdapter presenter, User user, SyvoViaData episode) {
        this.presenter = presenter;
        this.user = user;
        this.episode = episode;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Only the adapter and the episode are checked; the user goes through as captured, even if
        // null.
        Intrinsics.checkNotNullParameter(episode, "$currentItem");

        presenter.getListener().onUserClick(user, episode.getId());
    }
}
