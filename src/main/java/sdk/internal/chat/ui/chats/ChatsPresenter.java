package sdk.internal.chat.ui.chats;

import app.ui.presenter.Presenter;

/** Runs while the chats list is on screen. */
public interface ChatsPresenter extends Presenter {
    void start();

    void stop();
}
