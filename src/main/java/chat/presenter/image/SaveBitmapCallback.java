/*
 * Finishes the image screen after a bitmap save, whether it succeeded or failed. Only a failure is
 * logged, together with its throwable.
 */
package chat.presenter.image;

import android.net.Uri;

import app.media2.CoreUtils;
import app.media2.FileCallback;

public class SaveBitmapCallback implements FileCallback {

    public final ImageView2 view;

    public SaveBitmapCallback(ImageView2 view) {
        this.view = view;
    }

    @Override
    public void onFileReady(Uri filePath) {
        view.finish();
    }

    @Override
    public void onError(Throwable error) {
        view.finish();

        CoreUtils.logErrorWithThrowable("IBG-BR", "Error occurred while saving bitmap", error);
    }

}
