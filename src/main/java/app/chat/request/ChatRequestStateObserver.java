/*
 * Switches the chat-request screen into and out of edit mode. On true, the subtitle shows the
 * cancel string, setAllSelected(true) is applied, the search layout is hidden and the empty-state
 * layout is shown. On false, the subtitle shows the edit string, setAllSelected(false) is applied,
 * search reappears and the empty-state layout is hidden. The binding is re-read before each view
 * change and throws an UninitializedPropertyAccessException if it is unset.
 */
package app.chat.request;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import com.selrevel.R;
import com.selrevel.chat.request.ChatRequestFragment;


import app.ui.binding2.ConversationsBaseBinding;

public final class ChatRequestStateObserver implements Observer<Boolean> {
    public final ChatRequestFragment fragment;

    @Override
    public final void onChanged(Boolean isEditing) {
        ChatRequestFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isEditing, "it");
        if (isEditing) {
            ConversationsBaseBinding binding = fragment.binding;
            if (binding != null) {
                // The label changes before the view model call, so if a later binding read throws,
                // the label and the selection flag have already been updated.
                binding.subtitleText.setText(fragment.getResources().getString(R.string.cancel));
                fragment.getViewModel().setAllSelected(true);
                ConversationsBaseBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    binding2.searchLayout.setVisibility(View.GONE);
                    ConversationsBaseBinding binding3 = fragment.binding;
                    if (binding3 != null) {
                        binding3.emptyStateLayout.setVisibility(View.VISIBLE);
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
            ConversationsBaseBinding binding4 = fragment.binding;
            if (binding4 != null) {
                // Each branch sets the label, the view model flag and both layouts, so as long as
                // the binding is set, the two modes never mix.
                binding4.subtitleText.setText(fragment.getResources().getString(R.string.edit));
                fragment.getViewModel().setAllSelected(false);
                ConversationsBaseBinding binding5 = fragment.binding;
                if (binding5 != null) {
                    binding5.searchLayout.setVisibility(View.VISIBLE);
                    ConversationsBaseBinding binding6 = fragment.binding;
                    if (binding6 != null) {
                        binding6.emptyStateLayout.setVisibility(View.GONE);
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

    public ChatRequestStateObserver(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
