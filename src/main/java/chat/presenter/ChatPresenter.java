/*
 * Presenter contract that adds message sending, upload cancellation and notification cancellation.
 */
package chat.presenter;

import app.ui.presenter.Presenter;

public interface ChatPresenter extends Presenter {

    void sendMessage(String text);
    void cancelUpload();
    void cancelNotification();
}
