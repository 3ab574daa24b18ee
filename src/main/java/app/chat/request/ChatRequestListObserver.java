package app.chat.request;

import com.selrevel.chat.request.ChatRequestFragment;

import java.util.List;

import r.u.g0;

import app.chat.model.RequestItem;

/**
 * Rebinds the adapter to the view model's requests on every change, ignoring the value.
 */
public final class ChatRequestListObserver implements g0 {
    public final ChatRequestFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChatRequestFragment fragment = this.fragment;
        Boolean it = (Boolean) obj;
        int initialPosition = ChatRequestFragment.initialPosition;
        a0.l.b.f.i(fragment, "this$0");
        ChatRequestAdapter adapter = fragment.adapter;
        if (adapter != null) {
            List<RequestItem> list = fragment.getViewModel().b;
            a0.l.b.f.i(list, "list");
            adapter.submitList(list);
            // ListAdapter skips a resubmitted identical list, so the full notify forces the rows
            // to redraw.
            adapter.notifyDataSetChanged();
            return;
        }
        a0.l.b.f.p("adapter");
        throw null;
    }

    public ChatRequestListObserver(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
