package app.sdk.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import threading.BackgroundExecutor;

/**
 * Shows an image file in an ImageView: the placeholder at once, the decoded file once it is read
 * off the main thread. A file that does not decode leaves the placeholder.
 */
public class ImagePathLoader {

    public final ImageView imageView;

    public ImagePathLoader(ImageView imageView, int placeholder) {
        this.imageView = imageView;
        imageView.setImageResource(placeholder);
    }

    public void execute(String path) {
        BackgroundExecutor.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                BackgroundExecutor.runOnMainThread(() -> imageView.setImageBitmap(bitmap));
            }
        });
    }
}
