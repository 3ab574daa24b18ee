/*
 * Screen contract the message list implements, so callers can show messages, loading, progress and
 * empty states, scroll to the bottom and display an attachment URI.
 */
package app.chat.ui.message;

import android.net.Uri;

import java.util.List;

import app.ui.presenter.Screen;

public interface ChatListView extends Screen {

    void showMessages(List items);
    void showLoading();
    void showEmptyState();
    void showProgress();
    void hideProgress();
    void scrollToBottom();
    void clearInput();
    void refreshList();
    void showAttachment(Uri uri, String attachmentFileType);
}
