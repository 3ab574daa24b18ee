/*
 * Feeds search results straight into the inbox adapter, with no visibility changes and no
 * empty-state handling.
 */
package app.chat.inbox;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.selrevel.chat.inbox.ChatInboxFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InboxListObserver implements Observer {
    public final ChatInboxFragment fragment;

    public InboxListObserver(ChatInboxFragment chatInboxFragment) {
        this.fragment = chatInboxFragment;
    }

    @Override
    public final void onChanged(Object value) {
        ChatInboxFragment chatInboxFragment = this.fragment;
        List conversations = (List) value;
        Intrinsics.checkNotNullParameter(chatInboxFragment, "this$0");
        ListAdapter adapter = chatInboxFragment.conversationsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Unlike InboxEmptyStateObserver, this also submits empty lists. A search with no matches
        // therefore shows an empty recycler rather than the empty-state layout.
        adapter.submitList(conversations);
    }
}
