package chat.presenter;

import app.ui.presenter.Screen;

import com.instabug.chat.model.a;

/**
 * The chat presenter calls these screen operations only after confirming it still holds a live
 * view.
 */
public interface ChatView extends Screen {

    void clearNotifications();
    String getMessageText();
    a getAttachment();
    void showMessageText(String text);
    void showSentMessage(String text, a attachment);
}
