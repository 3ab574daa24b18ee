/*
 * Handles each search text emission. A non-empty query clears the adapter, hides the empty-state
 * layout and the main list, and shows the secondary list. Any text, empty or not, is then
 * published to the view model's mutable search text. An empty query changes no views here.
 */
package app.share.ui;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import kotlin.jvm.internal.Intrinsics;
import app.anim.ViewAnimations;
import app.databinding.ChatScreenBinding;
import io.reactivex.functions.Consumer;

public final class ShareSearchTextConsumer implements Consumer<CharSequence> {
    public final ShareContentConversationFragment fragment;

    public ShareSearchTextConsumer(ShareContentConversationFragment shareContentConversationFragment) {
        this.fragment = shareContentConversationFragment;
    }

    @Override
    public final void accept(CharSequence charSequence) {
        ShareContentConversationFragment shareContentConversationFragment = this.fragment;
        CharSequence charSequence2 = charSequence;
        Intrinsics.checkNotNullParameter(shareContentConversationFragment, "this$0");
        // A null emission throws before anything changes.
        Intrinsics.checkNotNullExpressionValue(charSequence2, "it");
        // For example, "ab" switches the views and then publishes "ab", while "" skips straight to
        // publishing "" and leaves the current views as they are.
        if (charSequence2.length() > 0) {
            ShareContentAdapter shareContentAdapter = shareContentConversationFragment.getAdapter();
            // A missing adapter only skips the clearing; the view changes below still run.
            if (shareContentAdapter != null) {
                shareContentAdapter.clearItems();
            }
            // A null binding throws here, after the adapter has already been cleared and without
            // publishing the text.
            ChatScreenBinding chatScreenBinding = shareContentConversationFragment.binding;
            if (chatScreenBinding != null) {
                LinearLayoutCompat linearLayoutCompat = chatScreenBinding.linearLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.clEmptyState");
                ViewAnimations.hide(linearLayoutCompat);
                ChatScreenBinding chatScreenBinding2 = shareContentConversationFragment.binding;
                if (chatScreenBinding2 != null) {
                    RecyclerView recyclerView = chatScreenBinding2.firstList;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycler");
                    ViewAnimations.makeInvisible(recyclerView);
                    ChatScreenBinding chatScreenBinding3 = shareContentConversationFragment.binding;
                    if (chatScreenBinding3 != null) {
                        RecyclerView recyclerView2 = chatScreenBinding3.secondList;
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerShimmer");
                        // This is the reverse of ShareContentListObserver, which hides the
                        // secondary list and shows the main one when a list arrives.
                        ViewAnimations.show(recyclerView2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // setValue throws IllegalStateException off the main thread, so the source stream must
        // deliver its values on the main thread.
        shareContentConversationFragment.getViewModel().getMutableSearchText().setValue(charSequence2.toString());
    }
}
