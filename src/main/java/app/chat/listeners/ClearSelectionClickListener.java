/*
 * On a click, sets the view model's isReplyingLiveData to false so its observers are notified;
 * setValue delivers synchronously and needs the main thread, where view clicks arrive.
 */
package app.chat.listeners;

import android.view.View;

import com.selrevel.chat.conversation.ConversationFragment;

public final class ClearSelectionClickListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public ClearSelectionClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationFragment conversationFragment = this.fragment;
        conversationFragment.getViewModel().isReplyingLiveData.setValue(Boolean.FALSE);
    }
}
