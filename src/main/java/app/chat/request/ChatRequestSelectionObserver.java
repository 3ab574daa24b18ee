/*
 * Refreshes the chat-request list when the observed flag is true. A null or empty request list
 * turns the empty state on. Otherwise the list goes to the adapter and the empty state is turned
 * off. A false value does nothing.
 */
package app.chat.request;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.selrevel.chat.request.ChatRequestFragment;

import java.util.Collection;


public final class ChatRequestSelectionObserver implements Observer<Boolean> {
    public final ChatRequestFragment fragment;

    @Override
    public final void onChanged(Boolean isEditing) {
        ChatRequestFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isEditing, "it");
        if (isEditing.booleanValue()) {
            Collection requests = fragment.getViewModel().getRequests();
            // The empty case returns before the adapter is touched, so the adapter keeps its
            // previous list.
            if (requests == null || requests.isEmpty()) {
                fragment.setEmptyState(true);
                return;
            }
            ListAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.submitList(fragment.getViewModel().getRequests());
                fragment.setEmptyState(false);
                return;
            }
            // Reached only when requests exist but the adapter has not been assigned.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public ChatRequestSelectionObserver(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
