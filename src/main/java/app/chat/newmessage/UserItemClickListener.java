/*
 * Click handler for one selected-user item that tells the adapter's NewMessageListener to deselect
 * the Topic captured when this listener was created.
 */
package app.chat.newmessage;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.gallery.model2.Topic;

public final class UserItemClickListener implements View.OnClickListener {
    public final SelectedUserAdapter adapter;
    public final Topic item;

    @Override
    public final void onClick(View view) {
        SelectedUserAdapter adapter = this.adapter;
        Topic item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        NewMessageListener newMessageListener = adapter.getListener();
        Intrinsics.checkNotNullExpressionValue(item, "item");
        // The Topic reported is the one bound at creation, so a recycled view needs a new listener
        // to report the right item.
        newMessageListener.onUserDeselected(item);
    }

    public UserItemClickListener(SelectedUserAdapter selectedUserAdapter, Topic topic) {
        this.adapter = selectedUserAdapter;
        this.item = topic;
    }
}
