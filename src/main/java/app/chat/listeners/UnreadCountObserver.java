package app.chat.listeners;

import app.ui.binding2.ConversationBaseBinding;
import com.selrevel.chat.conversation.ConversationFragment;

/**
 * Shows each emitted Long as text in the audioTime view.
 */
public final class UnreadCountObserver implements r.u.g0 {
    public final ConversationFragment fragment;

    public UnreadCountObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object value) {
        Long l = (Long) value;
        ConversationFragment this$0 = this.fragment;
        int defaultPosition = ConversationFragment.DEFAULT_POSITION;
        a0.l.b.f.i(this$0, "this$0");
        ConversationBaseBinding conversationBaseBinding = this$0.binding;
        if (conversationBaseBinding != null) {
            // A null value is shown as the text "null", because this overload of String.valueOf
            // takes an Object.
            conversationBaseBinding.audioTime.setText(String.valueOf(l));
        } else {
            a0.l.b.f.p("binding");
            throw null;
        }
    }
}
