package app.chat.ui.message;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import app.ui.presenter.Presenter;

/**
 * Presenter operations the chat screen calls: building messages and attachments, handling activity
 * results, and managing progress and the empty state.
 */
public interface ChatActions extends Presenter {
    com.instabug.chat.model.a createAttachment(Uri uri, String str);

    com.instabug.chat.model.k createMessageWithPath(String path, String str);

    com.instabug.chat.model.k createTextMessage(String str, com.instabug.chat.model.a attachment);

    com.instabug.chat.model.d getState();

    void hideKeyboard();

    void hideProgress();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void refresh();

    void showProgress();

    List setMessages(List list);

    void addAttachment(com.instabug.chat.model.a attachment);

    void showEmptyState();
    void openAttachment(String path);
    void updateMessage(com.instabug.chat.model.k chatMessage);
    void launchIntent(Intent intent);
}
