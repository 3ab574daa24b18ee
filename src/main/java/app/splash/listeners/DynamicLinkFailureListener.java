/*
 * Logs a failed dynamic-link lookup as a warning with its exception; INSTANCE is a shared
 * stateless singleton, so one object can serve every registration.
 */
package app.splash.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class DynamicLinkFailureListener implements OnFailureListener {

    public static final DynamicLinkFailureListener INSTANCE = new DynamicLinkFailureListener();

    @Override
    public final void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Log.w("Dynamic Link", "getDynamicLink:onFailure", e);
    }

}
