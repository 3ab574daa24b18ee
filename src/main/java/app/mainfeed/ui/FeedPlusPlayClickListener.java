package app.mainfeed.ui;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;
import com.selrevel.refactor.model.data.api.dto.feed.FeedPlusModel;

import t.q.a.c.k2;
import t.q.a.c.q1;

/**
 * Opens the plus post for this item. It passes the player's a() value and the author's username.
 */
public final class FeedPlusPlayClickListener implements View.OnClickListener {
    public final PlusViewHolder holder;
    public final FeedPlusModel item;
    public final q1 player;

    public FeedPlusPlayClickListener(PlusViewHolder plusViewHolder, FeedPlusModel feedPlusModel, q1 player) {
        this.holder = plusViewHolder;
        this.item = feedPlusModel;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        PlusViewHolder holder = this.holder;
        FeedItemModel item = this.item;
        k2 player = this.player;
        // Integer.parseInt throws NumberFormatException if the item id is not a decimal integer.
        holder.interactor.openPlusPost(Integer.parseInt(item.getId()), player.a(), item.getUser().getUsername());
    }
}
