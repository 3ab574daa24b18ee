/*
 * Wires a click on the floating room notification to its postDvServicePingReturnToRoom call with
 * both flags false.
 */
package app.ixnenor;

import android.view.View;

import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;

import kotlin.jvm.internal.Intrinsics;

public final class FloatingNotificationClickListener implements View.OnClickListener {
    public final FloatingIxneNorNotification notification;

    @Override
    public final void onClick(View view) {
        FloatingIxneNorNotification floatingIxneNorNotification = notification;
        // The listener only works while it holds a non-null notification; otherwise this check
        // throws.
        Intrinsics.checkNotNullParameter(floatingIxneNorNotification, "this$0");
        floatingIxneNorNotification.postDvServicePingReturnToRoom(false, false);
    }

    public FloatingNotificationClickListener(FloatingIxneNorNotification floatingIxneNorNotification) {
        this.notification = floatingIxneNorNotification;
    }
}
