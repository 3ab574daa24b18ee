/*
 * Handles a click on the conversation screen by launching a coroutine in the view model's scope
 * that accepts the selected requests for the current conversation. The conversation id comes from
 * the fragment's navigation arguments. A ToggleMessageOrderAction built on the fragment is passed
 * along as the callback.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.selrevel.chat.conversation.ConversationFragment;
import com.selrevel.chat.conversation.ToggleMessageOrderAction;
import com.selrevel.chat.conversation.ConversationViewModel;

import java.util.Objects;

public final class AcceptRequestsClickListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public AcceptRequestsClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationFragment conversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        ConversationViewModel viewModel = conversationFragment.getViewModel();
        String conversationId = conversationFragment.getNavArgs().conversationId;
        // The callback wraps the fragment itself and is built anew on each click rather than kept
        // in a field.
        ToggleMessageOrderAction callback = new ToggleMessageOrderAction(conversationFragment);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        // The work runs in the view model's scope, so it is cancelled when that view model is
        // cleared, not when the fragment's view goes away.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> com.selrevel.chat.conversation.ConversationViewModelAcceptSelectedRequests1Kt.acceptSelectedRequests(viewModel, conversationId, callback, continuation));
    }
}
