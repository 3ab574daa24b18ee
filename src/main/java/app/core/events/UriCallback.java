/*
 * Reports an outcome either as a Uri through onUri or through onEmpty.
 */
package app.core.events;

import android.net.Uri;

public interface UriCallback {

    void onUri(Uri uri);

    void onEmpty();
}
