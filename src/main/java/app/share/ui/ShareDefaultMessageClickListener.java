/*
 * Shares to the selected conversations with a message chosen from the screen state. When the
 * default-message group is gone, the typed input is sent. When the group is visible, the
 * default-message string resource is sent, falling back to an empty string if the context, the
 * resources or the string is missing. The chosen value goes to shareWithSelectedConversations.
 */
package app.share.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.ChatScreenBinding;

public final class ShareDefaultMessageClickListener implements View.OnClickListener {
    public final ShareContentConversationFragment fragment;

    public ShareDefaultMessageClickListener(ShareContentConversationFragment shareContentConversationFragment) {
        this.fragment = shareContentConversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ShareContentConversationFragment shareContentConversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(shareContentConversationFragment, "this$0");
        ChatScreenBinding chatScreenBinding = shareContentConversationFragment.binding;
        // Starts as null and stays null unless one of the branches below assigns it.
        String str = null;
        if (chatScreenBinding != null) {
            // With the group hidden, whatever text is in the input is sent, even
            // if it is empty.
            if (chatScreenBinding.group.getVisibility() == View.GONE) {
                ChatScreenBinding chatScreenBinding2 = shareContentConversationFragment.binding;
                if (chatScreenBinding2 != null) {
                    // The input text is read at click time, so it reflects whatever the user has
                    // typed so far.
                    str = chatScreenBinding2.secondInput.getText().toString();
                    if (str.length() == 0) {
                        str = "";
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ChatScreenBinding chatScreenBinding3 = shareContentConversationFragment.binding;
                if (chatScreenBinding3 != null) {
                    // Any other visibility than VISIBLE leaves the message null
                    if (chatScreenBinding3.group.getVisibility() == View.VISIBLE) {
                        // getContext is null once the fragment is detached; in that case an empty
                        // message is sent instead of the default.
                        Context context = shareContentConversationFragment.getContext();
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                str = resources.getString(R.string.share_content_default_message);
                                // A missing string also becomes an empty message, so a visible
                                // group never sends null.
                                if (str == null) {
                                    str = "";
                                }
                            } else {
                                str = "";
                            }
                        } else {
                            str = "";
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // The value arrives here as the typed text, the default message, an empty string, or
            // null when the group is invisible.
            shareContentConversationFragment.getViewModel().shareWithSelectedConversations(str);
            return;
        }
        // Reached only when the first binding read is null, before anything is shared.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
