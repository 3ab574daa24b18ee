/*
 * Presenter contract for the conversation screen. It builds messages and attachments from text,
 * paths or URIs and exposes the current chat state. It also drives view feedback such as progress,
 * the empty state and opening attachments.
 */
package app.chat.ui.message;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import app.ui.presenter.Presenter;

public interface ChatActions extends Presenter {
    com.instabug.library.model.Attachment createAttachment(Uri uri, String str);

    com.instabug.chat.model.ChatMessage createMessageWithPath(String path, String str);

    com.instabug.chat.model.ChatMessage createTextMessage(String str, com.instabug.library.model.Attachment attachment);

    com.instabug.chat.model.Chat getState();

    void hideKeyboard();

    void hideProgress();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void refresh();

    void showProgress();

    /**
     * The list is a raw List, so the compiler does not check element types on either side.
     */
    List setMessages(List list);

    void addAttachment(com.instabug.library.model.Attachment attachment);

    void showEmptyState();
    void openAttachment(String path);
    void updateMessage(com.instabug.chat.model.ChatMessage chatMessage);
    void launchIntent(Intent intent);
}
