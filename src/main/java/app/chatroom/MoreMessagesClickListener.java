/*
 * Scrolls the chatroom to the latest message on click, then hides the view held in the binding's
 * emptyMessage field with ViewAnimations.hide. A binding that is not set throws an
 * uninitialized-property exception, but only after the scroll has already run.
 */
package app.chatroom;

import android.view.View;
import android.widget.TextView;

import com.selrevel.refactor.post.ChatroomFragment;

import kotlin.jvm.internal.Intrinsics;

import app.anim.ViewAnimations;
import app.databinding.SearchResultsBinding;

public final class MoreMessagesClickListener implements View.OnClickListener {
    public final ChatroomFragment fragment;

    public MoreMessagesClickListener(ChatroomFragment chatroomFragment) {
        this.fragment = chatroomFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatroomFragment chatroomFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatroomFragment, "this$0");
        chatroomFragment.scrollToLatest();
        SearchResultsBinding searchResultsBinding = this.fragment.binding;
        if (searchResultsBinding != null) {
            TextView textView = searchResultsBinding.emptyMessage;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvMoreMessages");
            ViewAnimations.hide(textView);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
