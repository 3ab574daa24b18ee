package sdk.internal.chat.ui.chats;

import com.instabug.chat.ui.chats.ChatsListFragment;

/** Shows the list's chats again (posted a moment after the list starts, for accessibility services). */
public class ChatsRefresher implements Runnable {
    public final ChatsListFragment fragment;

    public ChatsRefresher(ChatsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adapter != null) {
            fragment.updateChatsAdapter();
        }
    }
}
