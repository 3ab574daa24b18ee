/*
 * Main-thread step that runs after a video asset finishes downloading. It updates the row through
 * callback.owner.holder: the progress bar is hidden, the play button shown, a thumbnail loaded
 * from the downloaded file, and taps on the video area open that file.
 */
package app.chat.ui.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.instabug.library.model.AssetEntity;

import app.media2.AppUtils;

public class VideoDownloadRunnable implements Runnable {
    public final AssetDownloadCallback callback;
    public final AssetEntity asset;

    public VideoDownloadRunnable(AssetDownloadCallback callback, AssetEntity asset) {
        this.callback = callback;
        this.asset = asset;
    }

    @Override
    public void run() {
        // Each holder view may be null, so every update is guarded on its own.
        ProgressBar videoProgressBar = callback.owner.holder.videoProgressBar;

        if (videoProgressBar != null) {
            videoProgressBar.setVisibility(View.GONE);
        }

        ImageView playVideoButton = callback.owner.holder.playVideoButton;

        if (playVideoButton != null) {
            playVideoButton.setVisibility(View.VISIBLE);
        }

        // The thumbnail is delivered to ImageThumbnailCallback, which writes into this same
        // holder.
        AppUtils.loadBitmap(this.asset.file.getPath(), new ImageThumbnailCallback(this));

        FrameLayout videoAttachment = callback.owner.holder.videoAttachment;
        if (videoAttachment != null) {
            videoAttachment.setOnClickListener(new VideoClickListener(this));
        }
    }
}
