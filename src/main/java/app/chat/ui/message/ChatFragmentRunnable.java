/*
 * When run, takes the presenter held in the given chat fragment's a_4 field and, if one is set,
 * casts it to ChatFragmentPresenter and calls its update method.
 */
package app.chat.ui.message;

import app.ui.presenter.Presenter;

import com.instabug.library.core.ui.InstabugBaseFragment;

/**
 * Chat fragment runnable
 */
public class ChatFragmentRunnable implements Runnable {
    public final com.instabug.chat.ui.chat.i chatFragment;

    public ChatFragmentRunnable(com.instabug.chat.ui.chat.i chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void run() {
        InstabugBaseFragment fragment = chatFragment;
        Presenter presenter = fragment.a_4;
        // A null presenter leaves the run without effect; a presenter of any other type would fail
        // the cast.
        if (presenter != null) {
            ((ChatFragmentPresenter) presenter).update();
        }
    }
}
