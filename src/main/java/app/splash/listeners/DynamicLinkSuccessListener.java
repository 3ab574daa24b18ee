/*
 * Logs the link from a successful dynamic-link lookup and does nothing else; INSTANCE is a shared
 * stateless singleton.
 */
package app.splash.listeners;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public final class DynamicLinkSuccessListener implements OnSuccessListener {

    public static final DynamicLinkSuccessListener INSTANCE = new DynamicLinkSuccessListener();

    @Override
    public final void onSuccess(Object value) {
        PendingDynamicLinkData pendingData = (PendingDynamicLinkData) value;
        // When no pending link data arrives, the URI stays null and the log reads "Success: null".
        Uri uri = null;
        if (pendingData != null) {
            uri = pendingData.getLink();
        }
        Log.d("Dynamic Link", "Success: " + uri);
    }

}
