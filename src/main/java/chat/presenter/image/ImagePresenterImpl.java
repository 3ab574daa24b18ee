/*
 * Saves a bitmap for an image screen. It shows a saving state, then runs BitmapSaver on the
 * background executor, and SaveBitmapCallback finishes the screen on success or error.
 */
package chat.presenter.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.ui.presenter.BasePresenter;
import app.media2.BitmapSaver;
import threading.BackgroundExecutor;

public class ImagePresenterImpl extends BasePresenter implements ImagePresenter {

    public ImagePresenterImpl(ImageView2 view) {
        super(view);
    }

    @Override
    public void saveBitmap(Bitmap bitmap, Uri name) {
        ImageView2 view = (viewRef != null) ? (ImageView2) viewRef.get() : null;

        // This needs an attached view whose host is a Fragment with a context; otherwise it
        // returns without showing anything.
        if (view == null || view.getHost() == null || ((Fragment)view.getHost()).getContext() == null) {
            return;
        }

        // A null bitmap, or a URI without a path, also returns before showSaving, so no callback
        // is created.
        if (bitmap == null || name.getPath() == null) {
            return;
        }

        view.showSaving();

        Context context = ((Fragment)view.getHost()).getContext();

        SaveBitmapCallback callback = new SaveBitmapCallback(view);

        if (name.getPath() != null) {
            BitmapSaver operation = new BitmapSaver(name, context, bitmap, callback);

            BackgroundExecutor.execute(operation);
        }

    }
}
