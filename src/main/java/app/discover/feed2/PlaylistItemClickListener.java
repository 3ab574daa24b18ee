/*
 * On click, passes the playlist entry's term id and title to the listener obtained from the
 * playlist view holder. Both values come from the response object captured at construction, and
 * the clicked view is ignored.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.misabex.PlayListItemsReponse;

public final class PlaylistItemClickListener implements View.OnClickListener {
    public final PlaylistAdapter.PlaylistViewHolder actions;
    public final PlayListItemsReponse data;

    public PlaylistItemClickListener(PlaylistAdapter.PlaylistViewHolder playlistViewHolder, PlayListItemsReponse playListItemsReponse) {
        this.actions = playlistViewHolder;
        this.data = playListItemsReponse;
    }

    @Override
    public final void onClick(View view) {
        actions.getListener().onPlaylistItemClick(data.getTalvoDorTermId(), data.getTitle());
    }
}
