package app.chat.listeners;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.selrevel.chat.conversation.ConversationFragment;

/**
 * Shows each emitted string as a short toast.
 */
public final class ToastObserver implements r.u.g0 {
    public final ConversationFragment fragment;

    public ToastObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        String str = (String) obj;
        int i = ConversationFragment.DEFAULT_POSITION;
        a0.l.b.f.i(fragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is detached when a value
        // arrives.
        Toast.makeText(fragment.requireContext(), str, 0).show();
    }
}
