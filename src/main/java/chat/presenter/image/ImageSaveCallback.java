/*
 * Callback for the outcome of saving a file to a URI.
 */
package chat.presenter.image;

import android.net.Uri;

public interface ImageSaveCallback {

    void onFileSaved(String fileName, Uri uri, String error);

    void onFileSaveFailed(String fileName, Uri uri);

}
