/*
 * On a click, navigates from the upload media fragment to the conversation fragment for the same
 * conversation. It finds the fragment's NavController and builds a Bundle with the conversation id
 * from the fragment's arguments and both flags set to false. It then follows the navigation
 * action.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.chat.conversation.ChatUploadMediaFragment;

public final class UploadMediaNavigationClickListener implements View.OnClickListener {
    public final ChatUploadMediaFragment fragment;

    public UploadMediaNavigationClickListener(ChatUploadMediaFragment chatUploadMediaFragment) {
        this.fragment = chatUploadMediaFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatUploadMediaFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$0, "$this$findNavController");
        // Throws IllegalStateException if the fragment is not inside a navigation host.
        NavController navController = NavHostFragment.findNavController(this$0);
        Intrinsics.checkNotNull(navController, "NavHostFragment.findNavController(this)");
        String conversationId = this$0.getArgs().convId;
        // A null conversation id in the arguments throws here, before any navigation.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putBoolean("fromProfile", false);
        bundle.putBoolean("fromRequest", false);
        // No navigation options or extras are passed, so the action's own defaults apply.
        navController.navigate(R.id.action_chatUploadMediaFragment_to_conversationFragment, bundle, null, null);
    }
}
