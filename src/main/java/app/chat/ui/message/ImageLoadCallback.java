/*
 * Puts a loaded bitmap into the row's video thumbnail image. A null bitmap, or a holder without
 * that view, leaves everything unchanged.
 */
package app.chat.ui.message;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.media2.BitmapListener;

public class ImageLoadCallback implements BitmapListener {

    /**
     * Row whose videoAttachmentImage receives the bitmap.
     */
    public final MessageViewHolder holder;

    public ImageLoadCallback(MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            ImageView videoAttachmentImage = holder.videoAttachmentImage;
            if (videoAttachmentImage != null) {
                videoAttachmentImage.setImageBitmap(bitmap);
            }
        }

    }
}
