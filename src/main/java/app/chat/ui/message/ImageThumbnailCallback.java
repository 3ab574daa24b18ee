/*
 * Shows the thumbnail decoded from a downloaded video file. It reaches the row through
 * downloadTask, that task's AssetDownloadCallback and the callback's VideoLoadRunnable owner. A
 * null bitmap or a missing image view is ignored.
 */
package app.chat.ui.message;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.media2.BitmapListener;

public class ImageThumbnailCallback implements BitmapListener {
    public final VideoDownloadRunnable downloadTask;

    public ImageThumbnailCallback(VideoDownloadRunnable downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            AssetDownloadCallback callback = downloadTask.callback;
            ImageView videoAttachmentImage = callback.owner.holder.videoAttachmentImage;
            if (videoAttachmentImage != null) {
                videoAttachmentImage.setImageBitmap(bitmap);
            }
        }
    }
}
