/*
 * Replaces the default message with free typing. It hides the default-message group, empties and
 * shows the input, focuses it, and resets the view model's content reference to an empty string.
 * Binding is re-read before each step, and a null binding throws, possibly after earlier steps
 * have already taken effect.
 */
package app.share.ui;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;

import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import kotlin.jvm.internal.Intrinsics;
import app.anim.ViewAnimations;
import app.databinding.ChatScreenBinding;

public final class ShareMessageClearClickListener implements View.OnClickListener {
    public final ShareContentConversationFragment fragment;

    public ShareMessageClearClickListener(ShareContentConversationFragment shareContentConversationFragment) {
        this.fragment = shareContentConversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ShareContentConversationFragment shareContentConversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(shareContentConversationFragment, "this$0");
        ChatScreenBinding chatScreenBinding = shareContentConversationFragment.binding;
        if (chatScreenBinding != null) {
            Group group = chatScreenBinding.group;
            Intrinsics.checkNotNullExpressionValue(group, "binding.gDefaultMessage");
            // ShareDefaultMessageClickListener and ShareNavigateClickListener switch to the typed
            // input only when this group reports GONE, so the hide must leave it in that state for
            // typed text to be used.
            ViewAnimations.hide(group);
            ChatScreenBinding chatScreenBinding2 = shareContentConversationFragment.binding;
            if (chatScreenBinding2 != null) {
                // Clearing before showing makes the input appear empty rather than showing
                // leftover text.
                chatScreenBinding2.secondInput.getText().clear();
                ChatScreenBinding chatScreenBinding3 = shareContentConversationFragment.binding;
                if (chatScreenBinding3 != null) {
                    EditText editText = chatScreenBinding3.secondInput;
                    Intrinsics.checkNotNullExpressionValue(editText, "binding.tvNewMessage");
                    ViewAnimations.show(editText);
                    ChatScreenBinding chatScreenBinding4 = shareContentConversationFragment.binding;
                    if (chatScreenBinding4 != null) {
                        // Focus is requested after show, because a view that is not visible cannot
                        // take focus.
                        chatScreenBinding4.secondInput.requestFocus();
                        // Set to an empty string, not null; ShareNavigateClickListener later sets
                        // either the typed text or null depending on the group.
                        shareContentConversationFragment.getViewModel().setContentReference("");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
