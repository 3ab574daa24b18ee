/*
 * Shows either the conversation list or the empty state from each full-list update. A non-empty
 * list is submitted to the adapter, the recycler and search bar are shown, and the empty-state
 * layout is hidden. An empty list does the reverse. The binding and adapter must be initialised,
 * which means this observer may only run after the fragment's view is built; otherwise it throws
 * UninitializedPropertyAccessException.
 */
package app.chat.inbox;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.chat.inbox.ChatInboxFragment;

import java.util.List;

import app.anim.ViewAnimations;
import app.ui.binding2.ChatInboxBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InboxEmptyStateObserver implements Observer {
    public final ChatInboxFragment fragment;

    public InboxEmptyStateObserver(ChatInboxFragment chatInboxFragment) {
        this.fragment = chatInboxFragment;
    }

    @Override
    public final void onChanged(Object value) {
        ChatInboxFragment chatInboxFragment = this.fragment;
        List list = (List) value;
        Intrinsics.checkNotNullParameter(chatInboxFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Empty lists are never submitted, so the adapter keeps its previous rows. They stay
        // hidden behind the empty state until a non-empty list arrives.
        if (!list.isEmpty()) {
            ListAdapter adapter = chatInboxFragment.conversationsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.submitList(list);
        }
        // Example: a list of 2 conversations shows the recycler and search bar. A list of 0 takes
        // the else branch, so only the empty-state layout is visible.
        if (!list.isEmpty()) {
            ChatInboxBaseBinding binding = chatInboxFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = binding.conversationsRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.conversationsRecycler");
            ViewAnimations.show(recyclerView);
            ChatInboxBaseBinding binding2 = chatInboxFragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout = binding2.searchLayout;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.searchChat");
            ViewAnimations.show(frameLayout);
            ChatInboxBaseBinding binding3 = chatInboxFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout = binding3.emptyStateLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.emptyState");
            ViewAnimations.hide(constraintLayout);
        } else {
            // The search bar is hidden too, so an empty inbox offers no search field.
            ChatInboxBaseBinding binding = chatInboxFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView2 = binding.conversationsRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.conversationsRecycler");
            ViewAnimations.hide(recyclerView2);
            ChatInboxBaseBinding binding2 = chatInboxFragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout2 = binding2.searchLayout;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.searchChat");
            ViewAnimations.hide(frameLayout2);
            ChatInboxBaseBinding binding3 = chatInboxFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout2 = binding3.emptyStateLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.emptyState");
            ViewAnimations.show(constraintLayout2);
        }
    }
}
