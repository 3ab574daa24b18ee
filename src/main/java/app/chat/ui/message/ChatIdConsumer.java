/*
 * Receives a chat id as an untyped value, looks the chat up through the presenter, stores the
 * result as the presenter's current chat and binds it when found.
 */
package app.chat.ui.message;

/**
 * Chat id consumer
 */
public class ChatIdConsumer implements x.e.y.d {
    public final ChatPresenter presenter;

    public ChatIdConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        String chatId = (String) o;
        // The field is overwritten even when the lookup yields null, which clears whatever chat
        // was current before.
        presenter.currentChat = presenter.findChatById(chatId);
        if (presenter.currentChat != null) {
            presenter.bindChat(presenter.currentChat);
        }
    }
}
