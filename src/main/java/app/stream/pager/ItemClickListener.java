/*
 * Click listener bound to one feed row. It keeps the item and position given at construction and,
 * on click, hands both to the adapter's callbacks through onItemClick.
 */
package app.stream.pager;

import android.view.View;

import app.stream.ui.StreamUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final StreamFeedAdapter owner;
    public final StreamUiModel item;
    /**
     * Fixed when the listener is built and not re-read at click time, so a listener kept after
     * rows move still reports the old position.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        StreamFeedAdapter owner = this.owner;
        StreamUiModel item = this.item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        owner.getCallbacks().onItemClick(item, position);
    }

    public ItemClickListener(StreamFeedAdapter owner, StreamUiModel item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
}
