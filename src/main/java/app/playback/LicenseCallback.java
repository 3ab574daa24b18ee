/*
 * Bridges license status changes to a caller-supplied action: an active status runs the stored
 * Function0, while an inactive one only logs a warning.
 */
package app.playback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.editor.license.StatusListener;

public final class LicenseCallback implements StatusListener {
    public final Function0 callback;

    public LicenseCallback(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onStateChanged(boolean isActive) {
        Function0 function0 = this.callback;
        Intrinsics.checkNotNullParameter(function0, "$callback");
        if (isActive) {
            function0.invoke();
        } else {
            Log.w("FenriroVideoPlayer", "Your license has been revoked or expired. Please contact Fenriro https://www.fenriro.com/faq/kb-tickets/new");
        }
    }
}
