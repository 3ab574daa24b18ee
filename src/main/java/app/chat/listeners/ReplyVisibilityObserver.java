/*
 * Observer that uses ViewAnimations to show the fragment's reply group when the emitted flag is
 * true and to hide it when the flag is false.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.Group;

import app.anim.ViewAnimations;
import app.ui.binding2.ConversationBaseBinding;
import com.selrevel.chat.conversation.ConversationFragment;

public final class ReplyVisibilityObserver implements Observer<Boolean> {
    public final ConversationFragment fragment;

    public ReplyVisibilityObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(Boolean isReply) {
        Group group;
        ConversationFragment conversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        // A null emission fails this check, so the observed value has to be true or false.
        Intrinsics.checkNotNullExpressionValue(isReply, "isReply");
        boolean booleanValue = isReply.booleanValue();
        ConversationBaseBinding conversationBaseBinding = conversationFragment.binding;
        // Both branches read the same replyGroup; the flag only chooses between show and hide
        // further down.
        if (booleanValue) {
            if (conversationBaseBinding != null) {
                group = conversationBaseBinding.replyGroup;
            } else {
                // If the fragment's binding has not been set, either flag value throws
                // UninitializedPropertyAccessException naming "binding" before any animation runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (conversationBaseBinding != null) {
            group = conversationBaseBinding.replyGroup;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(group, "binding.replyGroup");
        if (booleanValue) {
            ViewAnimations.show(group);
        } else {
            ViewAnimations.hide(group);
        }
    }
}
