package app.share.ui;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem;
import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import java.util.List;

import a0.l.b.Intrinsics;
import app.anim.ViewAnimations;
import app.databinding.ChatScreenBinding;
import r.u.Observer;

/**
 * Shows a fresh conversation result. It hides the placeholder list, shows the real list, toggles
 * the empty state and hands the converted items to the adapter.
 */
public final class ShareContentListObserver implements Observer<List<? extends ShareContentActionSheetItem>> {
    public final ShareContentConversationFragment fragment;

    public ShareContentListObserver(ShareContentConversationFragment shareContentConversationFragment) {
        this.fragment = shareContentConversationFragment;
    }

    @Override
    public final void onChanged(List<? extends ShareContentActionSheetItem> list) {
        ShareContentConversationFragment shareContentConversationFragment = this.fragment;
        List<? extends ShareContentActionSheetItem> list2 = list;
        int i = ShareContentConversationFragment.DEFAULT_SELECTION_COUNT;
        Intrinsics.i(shareContentConversationFragment, "this$0");
        ChatScreenBinding chatScreenBinding = shareContentConversationFragment.binding;
        if (chatScreenBinding != null) {
            // The placeholder is swapped for the real list as soon as any result arrives, whether
            // empty or not.
            RecyclerView recyclerView = chatScreenBinding.reactionList;
            Intrinsics.h(recyclerView, "binding.recyclerShimmer");
            ViewAnimations.makeInvisible(recyclerView);
            ChatScreenBinding chatScreenBinding2 = shareContentConversationFragment.binding;
            if (chatScreenBinding2 != null) {
                RecyclerView recyclerView2 = chatScreenBinding2.messageList;
                Intrinsics.h(recyclerView2, "binding.recycler");
                ViewAnimations.show(recyclerView2);
                ShareContentAdapter shareContentAdapter = shareContentConversationFragment.adapter;
                // Without an adapter nothing further runs, so the empty-state bar is left as it
                // was.
                if (shareContentAdapter != null) {
                    Intrinsics.h(list2, "it");
                    // An empty list shows the empty-state bar and a non-empty one hides it. Either
                    // way the list still reaches addItems, so an empty result is passed on too.
                    if (!list2.isEmpty()) {
                        ChatScreenBinding chatScreenBinding3 = shareContentConversationFragment.binding;
                        if (chatScreenBinding3 != null) {
                            LinearLayoutCompat linearLayoutCompat = chatScreenBinding3.attachmentBar;
                            Intrinsics.h(linearLayoutCompat, "binding.clEmptyState");
                            ViewAnimations.hide(linearLayoutCompat);
                        } else {
                            Intrinsics.p("binding");
                            throw null;
                        }
                    } else {
                        ChatScreenBinding chatScreenBinding4 = shareContentConversationFragment.binding;
                        if (chatScreenBinding4 != null) {
                            LinearLayoutCompat linearLayoutCompat2 = chatScreenBinding4.attachmentBar;
                            Intrinsics.h(linearLayoutCompat2, "binding.clEmptyState");
                            ViewAnimations.show(linearLayoutCompat2);
                        } else {
                            Intrinsics.p("binding");
                            throw null;
                        }
                    }
                    // Items are converted with toActionSheetItems before reaching the adapter.
                    shareContentAdapter.addItems(shareContentConversationFragment.toActionSheetItems(list2));
                    return;
                }
                return;
            }
            // Every read of binding is null-checked on its own. A null binding at any step ends in
            // the binding error.
            Intrinsics.p("binding");
            throw null;
        }
        Intrinsics.p("binding");
        throw null;
    }
}
