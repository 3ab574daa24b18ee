/*
 * Sends the shared content to the selected conversations. The message is chosen from the
 * default-message group's visibility: GONE uses the typed text from the secondary input, VISIBLE
 * uses the default message resource, and any other visibility leaves it null. The chosen value
 * always goes to the view model's shareWithSelectedConversations.
 */
package app.share.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.databinding.ListScreenBinding;

import com.selrevel.R;
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel;
import com.selrevel.refactor.selrevel.share.ShareContentUserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareUserSendClickListener implements View.OnClickListener {
    public final ShareContentUserFragment fragment;

    @Override
    public final void onClick(View view) {
        ShareContentUserFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ListScreenBinding listScreenBinding = fragment.binding;
        // The message starts as null and stays null for INVISIBLE and for empty typed text.
        String str = null;
        if (listScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // GONE is set once the user chose to type their own message. Empty typed text sends
        // null, not an empty string.
        if (listScreenBinding.emptyGroup.getVisibility() == View.GONE) {
            // A custom message was typed
            ListScreenBinding listScreenBinding2 = fragment.binding;
            if (listScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String typedText = listScreenBinding2.secondaryInput.getText().toString();
            // Only a zero-length text counts as empty. For example, two spaces are sent as typed.
            if (typedText.length() != 0) {
                str = typedText;
            }
        } else {
            ListScreenBinding listScreenBinding3 = fragment.binding;
            if (listScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The default message is shown
            if (listScreenBinding3.emptyGroup.getVisibility() == View.VISIBLE) {
                Context context = fragment.getContext();
                // Without a context or resources the message becomes an empty string, not null,
                // unlike the empty typed-text case.
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        str = resources.getString(R.string.share_content_default_message);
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
        }
        ShareContentViewModel viewModel = fragment.getViewModel();
        // Reached from every branch, so a tap always starts a share, even with a null message.
        viewModel.shareWithSelectedConversations(str);
    }

    public ShareUserSendClickListener(ShareContentUserFragment shareContentUserFragment) {
        this.fragment = shareContentUserFragment;
    }
}
