/*
 * Runs when a delete confirmation is accepted. It reads the conversation id from the fragment's
 * navigation arguments and launches a coroutine that calls deleteSelectedRequests with the view
 * model, that id and an OpenRequestOrBackAction built on the same fragment as the follow-up
 * action.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import com.selrevel.chat.conversation.ConversationFragment;
import com.selrevel.chat.conversation.OpenRequestOrBackAction;
import com.selrevel.chat.conversation.ConversationViewModel;

public final class DeleteRequestsConfirmListener implements DialogInterface.OnClickListener {
    public final ConversationFragment fragment;

    public DeleteRequestsConfirmListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ConversationFragment conversationFragment = this.fragment;
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared
        // rather than when the dialog closes.
        ConversationViewModel viewModel = conversationFragment.getViewModel();
        String conversationId = conversationFragment.getNavArgs().conversationId;
        OpenRequestOrBackAction onDeleted = new OpenRequestOrBackAction(conversationFragment);
        // Starts deleting the selected requests of this conversation.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> com.selrevel.chat.conversation.ConversationViewModelDeleteSelectedRequests1Kt.deleteSelectedRequests(viewModel, conversationId, onDeleted, continuation));
    }
}
