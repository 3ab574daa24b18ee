package app.media2;

import android.net.Uri;

/**
 * Callback for file-producing tasks: either the failure or the ready file's Uri.
 */
public interface FileCallback {
    void onError(Throwable th);

    void onFileReady(Uri uri);
}
