package app.chat.listeners;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.chat.conversation.ChatUploadMediaFragment;
import com.selrevel.chat.model.TextMessageModel;

/**
 * Leaves the upload screen for the conversation once a message model is emitted.
 */
public final class NavigateToConversationObserver implements r.u.g0 {
    public final ChatUploadMediaFragment fragment;

    public NavigateToConversationObserver(ChatUploadMediaFragment chatUploadMediaFragment) {
        this.fragment = chatUploadMediaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatUploadMediaFragment chatUploadMediaFragment = this.fragment;
        // The emitted model is never read; only the conversation id from this screen's arguments
        // decides the destination.
        TextMessageModel textMessageModel = (TextMessageModel) obj;
        a0.l.b.f.i(chatUploadMediaFragment, "this$0");
        a0.l.b.f.j(chatUploadMediaFragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(chatUploadMediaFragment);
        a0.l.b.f.e(navController, "NavHostFragment.findNavController(this)");
        int i = ChatUploadMediaFragment.defaultIndex;
        String conversationId = chatUploadMediaFragment.getArgs().conversationId;
        a0.l.b.f.i(conversationId, "conversationId");
        a0.l.b.f.i(conversationId, "conversationId");
        // These keys must match the destination's argument names. Both flags are fixed to false on
        // this route.
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putBoolean("fromProfile", false);
        bundle.putBoolean("fromRequest", false);
        navController.navigate(R.id.action_chatUploadMediaFragment_to_conversationFragment, bundle, null, null);
    }
}
