// Stand-in for the legacy Appboy URI action (not served): the URI a message opens.
package com.appboy.ui.actions;

import android.net.Uri;

public class UriAction {
    public final Uri mUri;

    public UriAction(Uri uri) {
        mUri = uri;
    }
}
