/*
 * Runnable that applies one mute event to the profile fragment. It compares the event's user id
 * with clickedUser's id, and on a match sets the mic icon to muted or unmuted according to the
 * event's flag.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import com.selrevel.refactor.ixnenor.IxneNorUiEvent;
import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;

public final class UiEventRunnable implements Runnable {

    private final IxneNorUiEvent event;
    private final DvProfileFragment fragment;

    public UiEventRunnable(final IxneNorUiEvent event, final DvProfileFragment fragment) {
        this.event = event;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final IxneNorUiEvent $event = this.event;
        final DvProfileFragment this$0 = this.fragment;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        Intrinsics.checkNotNullParameter($event, "$event");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final int userId = $event.getUserId();
        // clickedUser must be set before this runs, or UninitializedPropertyAccessException is
        // thrown, even for events about other users.
        final AgoraUser clickedUser = this$0.clickedUser;
        if (clickedUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickedUser");
            throw null;
        }
        // Only events for the user shown in this profile update the mic icon
        if (userId == clickedUser.getId()) {
            // The event's flag is applied as it is, not toggled, so repeated events with the same
            // flag leave the icon unchanged.
            if ($event.isMuted()) {
                this$0.showMutedMic();
            } else {
                this$0.showUnmutedMic();
            }
        }
    }
}
