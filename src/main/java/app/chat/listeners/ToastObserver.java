/*
 * Observer that shows each emitted string as a short toast in the conversation fragment's context.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.selrevel.chat.conversation.ConversationFragment;

public final class ToastObserver implements Observer<String> {
    public final ConversationFragment fragment;

    public ToastObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(String message) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws IllegalStateException if a value arrives while the fragment is
        // detached from its host.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
