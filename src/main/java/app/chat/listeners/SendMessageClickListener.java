package app.chat.listeners;

import android.text.Editable;
import android.view.View;

import app.ui.binding2.ConversationBaseBinding;
import com.selrevel.chat.conversation.ConversationFragment;
import com.selrevel.chat.conversation.ConversationViewModel;
import com.selrevel.chat.conversation.ConversationViewModel$sendTextMessage$1;

import java.util.Objects;

import kotlin.text.StringsKt__IndentKt;

import r.u.f0_2;

/**
 * Sends the composer text as a text message in the current conversation and observes the outcome.
 */
public final class SendMessageClickListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public SendMessageClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationFragment this$0 = this.fragment;
        int defaultPosition = ConversationFragment.DEFAULT_POSITION;
        a0.l.b.f.i(this$0, "this$0");
        ConversationBaseBinding conversationBaseBinding = this$0.binding;
        if (conversationBaseBinding == null) {
            a0.l.b.f.p("binding");
            throw null;
        }
        Editable messageText = conversationBaseBinding.messageEditText.getText();
        a0.l.b.f.h(messageText, "binding.messageEditText.text");
        boolean isEmpty = true;
        // Text for which StringsKt__IndentKt.u returns true is never sent.
        if (!StringsKt__IndentKt.u(messageText)) {
            ConversationBaseBinding conversationBaseBinding2 = this$0.binding;
            if (conversationBaseBinding2 == null) {
                a0.l.b.f.p("binding");
                throw null;
            }
            Editable text = conversationBaseBinding2.messageEditText.getText();
            // A null or zero-length editor text also skips sending.
            if (!(text == null || text.length() == 0)) {
                isEmpty = false;
            }
            if (!isEmpty) {
                ConversationViewModel viewModel = this$0.getViewModel();
                String conversationId = this$0.getNavArgs().conversationId;
                ConversationBaseBinding conversationBaseBinding3 = this$0.binding;
                if (conversationBaseBinding3 == null) {
                    a0.l.b.f.p("binding");
                    throw null;
                }
                // The text is read again from the editor. What is sent is its content at this
                // moment, untrimmed.
                String message = conversationBaseBinding3.messageEditText.getText().toString();
                Objects.requireNonNull(viewModel);
                a0.l.b.f.i(conversationId, "conversationId");
                a0.l.b.f.i(message, "message");
                f0_2 result = new f0_2<>();
                // isSending allows only one send at a time. A tap while a send is in progress
                // starts nothing new.
                if (!viewModel.isSending) {
                    viewModel.isSending = true;
                    a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new ConversationViewModel$sendTextMessage$1(viewModel, conversationId, message, result, null), 3, null);
                }
                // The observer is attached even when no send was started. In that case this result
                // object is handed to no sender, so SentMessageObserver gets nothing from this
                // tap.
                result.f(this$0.getViewLifecycleOwner(), new SentMessageObserver(this$0));
            }
        }
    }
}
