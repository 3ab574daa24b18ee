/*
 * Applies a chat update event to the presenter's current chat: when the chat's b_3 value equals
 * the event's old value, it is replaced by the new value and j is called on the chat.
 */
package app.chat.ui.message;

import app.chat.events.ChatUpdateEvent;

/**
 * Chat update consumer
 */
public class ChatUpdateConsumer implements x.e.y.d {
    public final ChatPresenter presenter;

    public ChatUpdateConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        ChatUpdateEvent event = (ChatUpdateEvent) o;

        // Requires currentChat and its b_3 to be non-null, since both are dereferenced; events
        // whose old value does not match are ignored.
        if (presenter.currentChat.b_3.equals(event.oldValue)) {
            presenter.currentChat.b_3 = event.newValue;

            presenter.currentChat.j();
        }
    }
}
