/*
 * Switches the chat-request screen between its loading and content layouts as the observed flag
 * changes. A true value clears the empty state, shows the progress bar and hides the subtitle and
 * the content layout. A false value hides the progress bar and shows the subtitle and the content
 * layout again. The binding is re-read before each view change, and any read that finds it unset
 * throws an UninitializedPropertyAccessException.
 */
package app.chat.request;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import com.selrevel.chat.request.ChatRequestFragment;


import app.ui.binding2.ConversationsBaseBinding;

public final class ChatRequestEditStateObserver implements Observer<Boolean> {
    public final ChatRequestFragment fragment;

    @Override
    public final void onChanged(Boolean isEditing) {
        ChatRequestFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isEditing, "it");
        if (isEditing) {
            // setEmptyState runs before the binding is checked, so it still takes effect when the
            // binding is unset and the next read throws.
            fragment.setEmptyState(false);
            ConversationsBaseBinding binding = fragment.binding;
            if (binding != null) {
                binding.progressBar.setVisibility(View.VISIBLE);
                ConversationsBaseBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    binding2.subtitleText.setVisibility(View.GONE);
                    ConversationsBaseBinding binding3 = fragment.binding;
                    if (binding3 != null) {
                        binding3.contentLayout.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // The false path never calls setEmptyState, so the empty state set elsewhere is kept.
            ConversationsBaseBinding binding4 = fragment.binding;
            if (binding4 != null) {
                binding4.progressBar.setVisibility(View.GONE);
                ConversationsBaseBinding binding5 = fragment.binding;
                if (binding5 != null) {
                    binding5.subtitleText.setVisibility(View.VISIBLE);
                    ConversationsBaseBinding binding6 = fragment.binding;
                    if (binding6 != null) {
                        binding6.contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public ChatRequestEditStateObserver(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
