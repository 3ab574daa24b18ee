/*
 * Shows a freshly loaded conversation list. It hides the placeholder list, shows the main list,
 * toggles the empty-state layout depending on whether the list is empty, and then gives the
 * adapter the items converted by toActionSheetItems. Binding is re-read from the fragment before
 * each use, and a null binding throws. With no adapter, only the two list visibility changes
 * happen.
 */
package app.share.ui;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem;
import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import java.util.List;

import app.chat.model.ConversationItem;

import kotlin.jvm.internal.Intrinsics;
import app.anim.ViewAnimations;
import app.databinding.ChatScreenBinding;
import androidx.lifecycle.Observer;

public final class ShareContentListObserver implements Observer<List<ConversationItem>> {
    public final ShareContentConversationFragment fragment;

    public ShareContentListObserver(ShareContentConversationFragment shareContentConversationFragment) {
        this.fragment = shareContentConversationFragment;
    }

    @Override
    public final void onChanged(List<ConversationItem> list) {
        ShareContentConversationFragment shareContentConversationFragment = this.fragment;
        List<ConversationItem> list2 = list;
        Intrinsics.checkNotNullParameter(shareContentConversationFragment, "this$0");
        // Read from the fragment on each use rather than kept in a local, so every access sees the
        // fragment's current binding.
        ChatScreenBinding chatScreenBinding = shareContentConversationFragment.binding;
        if (chatScreenBinding != null) {
            RecyclerView recyclerView = chatScreenBinding.secondList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerShimmer");
            // The two lists swap roles here: the secondary list is made invisible and the main one
            // shown. ShareSearchTextConsumer does the reverse while a query is typed.
            ViewAnimations.makeInvisible(recyclerView);
            ChatScreenBinding chatScreenBinding2 = shareContentConversationFragment.binding;
            if (chatScreenBinding2 != null) {
                RecyclerView recyclerView2 = chatScreenBinding2.firstList;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recycler");
                ViewAnimations.show(recyclerView2);
                // Without an adapter the method returns after the visibility changes, leaving the
                // empty-state layout and the items untouched.
                ShareContentAdapter shareContentAdapter = shareContentConversationFragment.getAdapter();
                if (shareContentAdapter != null) {
                    // A null list throws here, after the two list views have already changed.
                    Intrinsics.checkNotNullExpressionValue(list2, "it");
                    // A list with no items shows the empty-state layout, and any other list hides
                    // it. For example, 0 items shows it and 4 items hides it.
                    if (!list2.isEmpty()) {
                        ChatScreenBinding chatScreenBinding3 = shareContentConversationFragment.binding;
                        if (chatScreenBinding3 != null) {
                            LinearLayoutCompat linearLayoutCompat = chatScreenBinding3.linearLayout;
                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.clEmptyState");
                            ViewAnimations.hide(linearLayoutCompat);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ChatScreenBinding chatScreenBinding4 = shareContentConversationFragment.binding;
                        if (chatScreenBinding4 != null) {
                            LinearLayoutCompat linearLayoutCompat2 = chatScreenBinding4.linearLayout;
                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "binding.clEmptyState");
                            ViewAnimations.show(linearLayoutCompat2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Items are added even when the list is empty, so addItems can receive an
                    // empty conversion.
                    shareContentAdapter.addItems(shareContentConversationFragment.toActionSheetItems(list2));
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached only when the first binding read is null, before any view has changed.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
