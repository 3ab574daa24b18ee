package app.chat.request;

import androidx.recyclerview.widget.ListAdapter;

import com.selrevel.chat.request.ChatRequestFragment;

import java.util.Collection;

import r.u.g0;

/**
 * Pushes the request list to the adapter on true. A false value does nothing.
 */
public final class ChatRequestSelectionObserver implements g0 {
    public final ChatRequestFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChatRequestFragment fragment = this.fragment;
        Boolean isEditing = (Boolean) obj;
        int initialPosition = ChatRequestFragment.initialPosition;
        a0.l.b.f.i(fragment, "this$0");
        a0.l.b.f.h(isEditing, "it");
        if (isEditing.booleanValue()) {
            Collection requests = fragment.getViewModel().b;
            // A null or empty list shows the empty state and leaves the adapter untouched.
            if (requests == null || requests.isEmpty()) {
                fragment.setEmptyState(true);
                return;
            }
            ListAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.submitList(fragment.getViewModel().b);
                fragment.setEmptyState(false);
                return;
            }
            a0.l.b.f.p("adapter");
            throw null;
        }
    }

    public ChatRequestSelectionObserver(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
