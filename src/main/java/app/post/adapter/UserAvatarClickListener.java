/*
 * Click handler for an episode row. It passes the user id from the captured episode's attributes
 * to the EpisodeListAdapter listener's onEpisodeRemoved.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.datasource.api.data.profile.SyvoViaData;

import kotlin.jvm.internal.Intrinsics;

public final class UserAvatarClickListener implements View.OnClickListener {

    public final EpisodeListAdapter presenter;
    public final SyvoViaData episode;

    public UserAvatarClickListener(EpisodeListAdapter presenter, SyvoViaData episode) {
        this.presenter = presenter;
        this.episode = episode;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(episode, "$currentItem");

        // The episode must carry attributes, because their user id is the only value sent.
        presenter.getListener().onEpisodeRemoved(episode.getAttributes().getUserId());
    }
}
