/*
 * Click handler with the same body as FeedPlusPlayClickListener, so either can be attached to a
 * view of the plus item with the same effect. On click it reports the item id, the player's
 * current position and the author id.
 */
package app.mainfeed.ui;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;
import com.selrevel.refactor.model.data.api.dto.feed.FeedPlusModel;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public final class FeedPlusPlayOverlayClickListener implements View.OnClickListener {
    public final PlusViewHolder holder;
    public final FeedPlusModel item;
    public final ExoPlayer player;

    public FeedPlusPlayOverlayClickListener(PlusViewHolder plusViewHolder, FeedPlusModel feedPlusModel, ExoPlayer player) {
        this.holder = plusViewHolder;
        this.item = feedPlusModel;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        PlusViewHolder holder = this.holder;
        FeedItemModel item = this.item;
        Player player = this.player;
        // Integer.parseInt needs a decimal int id: "12" yields 12, but "12a" throws
        // NumberFormatException.
        holder.getPlusInteractor().onPlaybackProgress(Integer.parseInt(item.getId()), player.getCurrentPosition(), item.getUser().getId());
    }
}
