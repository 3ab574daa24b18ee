package app.chat.listeners;

import androidx.constraintlayout.widget.Group;

import app.anim.ViewAnimations;
import app.ui.binding2.ConversationBaseBinding;
import com.selrevel.chat.conversation.ConversationFragment;

/**
 * Shows or hides the reply preview group as the reply flag changes.
 */
public final class ReplyVisibilityObserver implements r.u.g0 {
    public final ConversationFragment fragment;

    public ReplyVisibilityObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Group group;
        ConversationFragment conversationFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = ConversationFragment.DEFAULT_POSITION;
        a0.l.b.f.i(conversationFragment, "this$0");
        a0.l.b.f.h(bool, "isReply");
        boolean booleanValue = bool.booleanValue();
        // Both branches read the same replyGroup; only the show or hide call below differs. A
        // missing binding throws in either branch.
        ConversationBaseBinding conversationBaseBinding = conversationFragment.binding;
        if (booleanValue) {
            if (conversationBaseBinding != null) {
                group = conversationBaseBinding.replyGroup;
            } else {
                a0.l.b.f.p("binding");
                throw null;
            }
        } else if (conversationBaseBinding != null) {
            group = conversationBaseBinding.replyGroup;
        } else {
            a0.l.b.f.p("binding");
            throw null;
        }
        a0.l.b.f.h(group, "binding.replyGroup");
        if (booleanValue) {
            ViewAnimations.show(group);
        } else {
            ViewAnimations.hide(group);
        }
    }
}
