/*
 * Reacts to each conversation list posted to the share conversation screen. A non-null list hides
 * the empty-state layout, makes the placeholder list invisible, shows the main list, and then
 * refills the fragment's adapter with the list converted to action-sheet items. A null list leaves
 * the screen unchanged. Each binding read throws if the fragment's binding is not set yet, so
 * values must arrive only after the fragment's view is bound.
 */
package app.share.ui;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ViewAnimations;
import app.databinding.ChatScreenBinding;

import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the fragment whose binding and adapter every emission updates.
 */
public final class ConversationListObserver implements Observer {
    public final ShareContentConversationFragment fragment;

    @Override
    public final void onChanged(Object value) {
        // The observed value must be a List, or the cast fails with ClassCastException.
        List conversations = (List) value;
        ShareContentConversationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (conversations != null) {
            Intrinsics.checkNotNullExpressionValue(conversations, "this");
            // The binding is read again before each view access, and each read throws the same
            // uninitialized-property error if it is null.
            ChatScreenBinding chatScreenBinding = fragment.binding;
            if (chatScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayoutCompat linearLayoutCompat = chatScreenBinding.linearLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.clEmptyState");
            // The empty state and placeholder go away before the real list is shown, so both are
            // never visible alongside it.
            ViewAnimations.hide(linearLayoutCompat);
            ChatScreenBinding chatScreenBinding2 = fragment.binding;
            if (chatScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = chatScreenBinding2.secondList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerShimmer");
            ViewAnimations.makeInvisible(recyclerView);
            ChatScreenBinding chatScreenBinding3 = fragment.binding;
            if (chatScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView2 = chatScreenBinding3.firstList;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recycler");
            ViewAnimations.show(recyclerView2);
            ShareContentAdapter shareContentAdapter = fragment.getAdapter();

            // The adapter is rebuilt from every new list, so the shown items always match it.
            if (shareContentAdapter != null) {
                // An empty list leaves the adapter empty while the main list stays shown and the
                // empty state hidden. A null adapter skips the refill, but the views have already
                // been switched.
                shareContentAdapter.clearItems();
                shareContentAdapter.addItems(fragment.toActionSheetItems(conversations));
            }
        }
    }

    public ConversationListObserver(ShareContentConversationFragment shareContentConversationFragment) {
        this.fragment = shareContentConversationFragment;
    }
}
