/*
 * Click handler that asks the fragment to show its input area, passing 600L, and then to stop
 * recording, in that order.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.selrevel.chat.conversation.ConversationFragment;

public final class ScrollToBottomClickListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public ScrollToBottomClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationFragment conversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        conversationFragment.showInputArea(600L);
        // stopRecording is called on every click, whether or not a recording was started.
        conversationFragment.stopRecording();
    }
}
