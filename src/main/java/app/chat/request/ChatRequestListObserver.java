/*
 * Pushes the view model's current request list into the RequestAdapter on every emission,
 * regardless of the Boolean's value.
 */
package app.chat.request;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import com.selrevel.chat.request.ChatRequestFragment;

import java.util.List;


import app.chat.model.RequestItem;

public final class ChatRequestListObserver implements Observer<Boolean> {
    public final ChatRequestFragment fragment;

    @Override
    public final void onChanged(Boolean requestsUpdated) {
        ChatRequestFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RequestAdapter adapter = fragment.adapter;
        if (adapter != null) {
            List<RequestItem> list = fragment.getViewModel().getRequests();
            Intrinsics.checkNotNullParameter(list, "list");
            adapter.submitList(list);
            // submitList skips a list that is the same instance as the current one, so
            // notifyDataSetChanged forces every row to rebind and in-place changes still appear.
            adapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public ChatRequestListObserver(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
