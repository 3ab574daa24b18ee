/*
 * Refreshes the suggestion list on every emission, ignoring the Boolean value, by submitting the
 * view model's current suggestions to the fragment's ListAdapter.
 */
package app.chat.newmessage;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.selrevel.chat.newmessage.NewMessageFragment;


public final class NewMessageListObserver implements Observer<Boolean> {
    public final NewMessageFragment fragment;

    @Override
    public final void onChanged(Boolean loadFinished) {
        NewMessageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ListAdapter adapter = fragment.adapter;
        if (adapter != null) {
            // toList hands the adapter a snapshot rather than the view model's own list, so later
            // in-place changes there do not alter what was already submitted, and each snapshot is
            // diffed as a new list.
            adapter.submitList(CollectionsKt.toList(fragment.getViewModel().getSuggestionsList()));
        } else {
            // Reached when the fragment's adapter has not been assigned yet.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public NewMessageListObserver(NewMessageFragment newMessageFragment) {
        this.fragment = newMessageFragment;
    }
}
