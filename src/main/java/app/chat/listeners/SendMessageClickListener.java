/*
 * Sends the typed message when the send control is clicked. The input must not be blank. The view
 * model is then asked to send it for the conversation id from the navigation arguments, guarded by
 * its isSending flag so an overlapping click does not start a second coroutine. The outcome comes
 * back through a new LiveData that SentMessageObserver watches for the fragment's view lifecycle.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.view.View;

import app.ui.binding2.ConversationBaseBinding;
import com.selrevel.chat.conversation.ConversationFragment;
import com.selrevel.chat.conversation.ConversationViewModel;

import java.util.Objects;

import kotlin.text.StringsKt;

import androidx.lifecycle.MutableLiveData;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public SendMessageClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConversationBaseBinding conversationBaseBinding = this$0.binding;
        if (conversationBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable messageText = conversationBaseBinding.messageInput.getText();
        Intrinsics.checkNotNullExpressionValue(messageText, "binding.messageInput.text");
        boolean isEmpty = true;
        // isBlank is true for empty text and for text of only whitespace, so "   " sends nothing
        // while " hi" goes ahead.
        if (!StringsKt.isBlank(messageText)) {
            ConversationBaseBinding conversationBaseBinding2 = this$0.binding;
            if (conversationBaseBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable text = conversationBaseBinding2.messageInput.getText();
            // The input is read a second time, and null or zero length keeps isEmpty true and
            // stops the send.
            if (!(text == null || text.length() == 0)) {
                isEmpty = false;
            }
            if (!isEmpty) {
                ConversationViewModel viewModel = this$0.getViewModel();
                String conversationId = this$0.getNavArgs().conversationId;
                ConversationBaseBinding conversationBaseBinding3 = this$0.binding;
                if (conversationBaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text is read a third time and turned into a String, and it is sent
                // untrimmed.
                String message = conversationBaseBinding3.messageInput.getText().toString();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(conversationId, "conversationId");
                Intrinsics.checkNotNullParameter(message, "message");
                // A new LiveData is made on each click, so each click's result is observed on its
                // own.
                MutableLiveData<com.selrevel.chat.model.TextMessageModel> result = new MutableLiveData<>();
                // isSending is set before the coroutine starts, so a second click while the flag
                // is set skips the launch.
                if (!viewModel.isSending) {
                    viewModel.isSending = true;
                    // The coroutine runs in the view model's scope, so it is cancelled when the
                    // view model is cleared, not when the view goes away.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> com.selrevel.chat.conversation.ConversationViewModelSendTextMessage1Kt.sendTextMessage(viewModel, conversationId, message, result, continuation));
                }
                // The observer is added even when the launch was skipped, and in that case nothing
                // here posts to this LiveData.
                result.observe(this$0.getViewLifecycleOwner(), new SentMessageObserver(this$0));
            }
        }
    }
}
