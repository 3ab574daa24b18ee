/*
 * Dialog button handler that blocks the user of the current conversation. It reads the view
 * model's request count and takes the conversation id from the fragment's navigation arguments. It
 * then launches the blocking work in the view model's coroutine scope, with an
 * OpenChatRequestAction bound to the fragment as its callback.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.selrevel.chat.conversation.ConversationFragment;
import com.selrevel.chat.conversation.OpenChatRequestAction;
import com.selrevel.chat.conversation.ConversationViewModel;

import java.util.Objects;

public final class BlockUserClickListener implements DialogInterface.OnClickListener {
    public final ConversationFragment fragment;

    public BlockUserClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConversationFragment conversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        ConversationViewModel viewModel = conversationFragment.getViewModel();
        // The request count is read once, when the button is clicked, and passed by value, so
        // later changes to the view model's field do not reach the launched work.
        int requestCount = conversationFragment.getViewModel().requestCount;
        String conversationId = conversationFragment.getNavArgs().conversationId;
        OpenChatRequestAction callback = new OpenChatRequestAction(conversationFragment);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> com.selrevel.chat.conversation.ConversationViewModelBlockUser1Kt.blockUser(viewModel, requestCount, conversationId, callback, continuation));
    }
}
