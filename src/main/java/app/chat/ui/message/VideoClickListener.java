/*
 * Opens the downloaded video file in the chat host when the row's video area is tapped.
 */
package app.chat.ui.message;

import android.view.View;

public class VideoClickListener implements View.OnClickListener {
    public final VideoDownloadRunnable downloadTask;

    public VideoClickListener(VideoDownloadRunnable downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onClick(View v) {
        ChatHost callbackArg = downloadTask.callback.owner.adapter.callback;
        String path = this.downloadTask.asset.file.getPath();
        // The host is the adapter's callback, reached through the download chain. A null host
        // skips opening, and the host must be a ChatFragment for this cast to succeed.
        com.instabug.chat.ui.chat.ChatFragment host = (com.instabug.chat.ui.chat.ChatFragment) callbackArg;

        if (host != null) {
            host.openAttachment(path);
        }

    }
}
