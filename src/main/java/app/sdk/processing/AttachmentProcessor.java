package app.sdk.processing;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.sdk.chat.sync.ChatSyncManager;

/**
 * The chats' processing job of a session: it sends the messages (and what they carry) still pending,
 * on its own thread. A job not yet running can be cancelled; one running finishes its send.
 */
public final class AttachmentProcessor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static Future<?> job;

    private AttachmentProcessor() {
    }

    public static synchronized void startProcessing() {
        if (job != null && !job.isDone()) {
            return;
        }
        job = executor.submit(new Runnable() {
            @Override
            public void run() {
                ChatSyncManager.getInstance().sync();
            }
        });
    }

    public static synchronized void cancelProcessing() {
        if (job != null) {
            job.cancel(false);
            job = null;
        }
    }
}
