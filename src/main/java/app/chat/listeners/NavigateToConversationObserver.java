/*
 * Observer on the upload screen that navigates from ChatUploadMediaFragment to the conversation
 * screen for the upload's conversation id once a TextMessageModel is emitted. The emitted value
 * itself is never read; any emission triggers the navigation.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.chat.conversation.ChatUploadMediaFragment;
import com.selrevel.chat.model.TextMessageModel;

public final class NavigateToConversationObserver implements Observer<TextMessageModel> {
    public final ChatUploadMediaFragment fragment;

    public NavigateToConversationObserver(ChatUploadMediaFragment chatUploadMediaFragment) {
        this.fragment = chatUploadMediaFragment;
    }

    @Override
    public final void onChanged(TextMessageModel textMessageModel) {
        ChatUploadMediaFragment chatUploadMediaFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatUploadMediaFragment, "this$0");
        Intrinsics.checkNotNullParameter(chatUploadMediaFragment, "$this$findNavController");
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host.
        NavController navController = NavHostFragment.findNavController(chatUploadMediaFragment);
        Intrinsics.checkNotNull(navController, "NavHostFragment.findNavController(this)");
        String conversationId = chatUploadMediaFragment.getArgs().convId;
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        // These keys must match the argument names the conversation destination declares; on this
        // path both flags are set to false.
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putBoolean("fromProfile", false);
        bundle.putBoolean("fromRequest", false);
        navController.navigate(R.id.action_chatUploadMediaFragment_to_conversationFragment, bundle, null, null);
    }
}
