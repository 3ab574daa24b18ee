/*
 * On start, shows the cached chats at once, then asks the cache to sync. When the sync calls back,
 * it shows the cache again on the main thread, but only if stop has not run meanwhile.
 */
package sdk.internal.chat.ui.chats;

import android.os.Handler;
import android.os.Looper;

import app.sdk.chat.cache.ChatCache;
import app.ui.presenter.BasePresenter;

/**
 * Shows the kept chats at once, then asks the server again and shows its answer while the list is
 * still on screen.
 */
public class ChatsPresenterImpl extends BasePresenter<ChatsView> implements ChatsPresenter {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by start and cleared by stop. The posted refresh checks it, so a sync that finishes
     * after stop leaves the list alone.
     */
    private volatile boolean started;

    public ChatsPresenterImpl(ChatsView view) {
        super(view);
    }

    @Override
    public void start() {
        started = true;
        show();
        ChatCache.sync(new Runnable() {
            @Override
            public void run() {
                // Posted to the main looper, so the view is updated on the main thread whatever
                // thread the sync calls back on.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            show();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void stop() {
        started = false;
    }

    private void show() {
        ChatsView view = viewRef.get();
        // Skips the update when the view has been collected or reports itself inactive.
        if (view != null && view.isActive()) {
            view.setChats(ChatCache.getChats());
            view.updateChatsAdapter();
        }
    }
}
