/*
 * Opens the new-message screen when the floating button is tapped, navigating with the fragment's
 * NavController through the inbox-to-new-message action. It does the same as
 * NewMessageMenuClickListener.
 */
package app.chat.inbox;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.chat.inbox.ChatInboxFragment;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class NewMessageFabClickListener implements View.OnClickListener {
    public final ChatInboxFragment fragment;

    public NewMessageFabClickListener(ChatInboxFragment chatInboxFragment) {
        this.fragment = chatInboxFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatInboxFragment chatInboxFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatInboxFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(chatInboxFragment, "$this$findNavController");
        // findNavController throws IllegalStateException if the fragment is not hosted inside a
        // navigation graph.
        NavController controller = NavHostFragment.findNavController(chatInboxFragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        Intrinsics.checkNotNullParameter("", "groupId");
        Intrinsics.checkNotNullParameter("", "groupId");
        // The bundle carries a groupId argument set to an empty string. Null NavOptions and extras
        // leave the action's own defaults in effect.
        controller.navigate(R.id.action_chatInboxFragment_to_newMessageFragment, BundleKt.bundleOf(new Pair<>("groupId", "")), null, null);
    }
}
