package app.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import app.media2.CoreUtils;
import threading.BackgroundExecutor;

/** Fetches an image from its address off the main thread and shows it in the view; a failed fetch leaves the view as it was. */
public class ImageLoadTask {
    private final ImageView view;

    public ImageLoadTask(ImageView view) {
        this.view = view;
    }

    public void execute(final String url) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        BackgroundExecutor.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    CoreUtils.logErrorWithThrowable("IBG-Core", "couldn't load the image " + url, e);
                }
            }
        });
    }
}
