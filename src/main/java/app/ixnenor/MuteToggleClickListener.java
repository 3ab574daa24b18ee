/*
 * Toggles the user's microphone from the floating notification by sending mute or unmute through
 * the event-bus mediator, chosen from the user's current muted flag.
 */
package app.ixnenor;

import android.view.View;

import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;

import kotlin.jvm.internal.Intrinsics;

public final class MuteToggleClickListener implements View.OnClickListener {
    public final FloatingIxneNorNotification notification;

    @Override
    public final void onClick(View view) {
        FloatingIxneNorNotification floatingIxneNorNotification = notification;
        Intrinsics.checkNotNullParameter(floatingIxneNorNotification, "this$0");
        AgoraUser agoraUser = floatingIxneNorNotification.getUser();
        // A click with no user throws a NullPointerException here.
        Intrinsics.checkNotNull(agoraUser);
        // The listener only sends a request and leaves the user's muted flag unchanged. For a
        // muted user the click sends unmute, otherwise mute.
        if (agoraUser.isMuted()) {
            floatingIxneNorNotification.getEventBusMediator().sendUnmute();
        } else {
            floatingIxneNorNotification.getEventBusMediator().sendMute();
        }
    }

    public MuteToggleClickListener(FloatingIxneNorNotification floatingIxneNorNotification) {
        this.notification = floatingIxneNorNotification;
    }
}
