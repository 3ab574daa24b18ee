/*
 * Screen contract from which the chat presenter reads the input text and attachment, and to which
 * it pushes notification clearing and shown messages.
 */
package chat.presenter;

import app.ui.presenter.Screen;

import com.instabug.library.model.Attachment;

public interface ChatView extends Screen {

    void clearNotifications();
    String getMessageText();
    Attachment getAttachment();
    void showMessageText(String text);
    void showSentMessage(String text, Attachment attachment);
}
