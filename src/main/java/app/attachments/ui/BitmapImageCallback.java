/*
 * Listener that puts a loaded bitmap into a video item's thumbnail image; a null bitmap, or a
 * holder without that image view, is ignored and the old image stays.
 */
package app.attachments.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.media2.BitmapListener;

public class BitmapImageCallback implements BitmapListener {

    public final VideoAttachmentViewHolder holder;

    public BitmapImageCallback(VideoAttachmentViewHolder videoAttachmentViewHolder) {
        this.holder = videoAttachmentViewHolder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = this.holder.videoImage;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
