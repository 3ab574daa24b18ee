/*
 * Presenter contract with one operation: saving a bitmap to a given URI.
 */
package chat.presenter.image;

import android.graphics.Bitmap;
import android.net.Uri;

import app.ui.presenter.Presenter;

public interface ImagePresenter extends Presenter {

    void saveBitmap(Bitmap bitmap, Uri uri);

}
