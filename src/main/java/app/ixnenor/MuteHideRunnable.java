/*
 * Marks the notification's current user as muted and hides the microphone indicator view, run as a
 * deferred task.
 */
package app.ixnenor;

import android.widget.RelativeLayout;

import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;

import kotlin.jvm.internal.Intrinsics;

import app.anim.ViewAnimations;

public final class MuteHideRunnable implements Runnable {
    public final FloatingIxneNorNotification notification;

    @Override
    public final void run() {
        FloatingIxneNorNotification floatingIxneNorNotification = notification;
        Intrinsics.checkNotNullParameter(floatingIxneNorNotification, "this$0");
        AgoraUser agoraUser = floatingIxneNorNotification.getUser();
        // With no user, only the view is hidden and no mute state is recorded.
        if (agoraUser != null) {
            agoraUser.setMuted(true);
        }
        // The container is a late-initialised field; running before it is set throws
        // UninitializedPropertyAccessException instead of hiding anything.
        RelativeLayout relativeLayout = floatingIxneNorNotification.microphoneContainer;
        if (relativeLayout != null) {
            ViewAnimations.hide(relativeLayout);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("microphoneContainer");
            throw null;
        }
    }

    public MuteHideRunnable(FloatingIxneNorNotification floatingIxneNorNotification) {
        this.notification = floatingIxneNorNotification;
    }
}
