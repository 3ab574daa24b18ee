/*
 * Click handler on the profile screen that toggles mute for the call. It reads clickedUser's muted
 * flag, switches the mic icon to the opposite state and sends the matching unmute or mute event
 * through the event bus mediator.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;

public final class MuteToggleClickListener implements View.OnClickListener {

    private final DvProfileFragment fragment;

    public MuteToggleClickListener(final DvProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final DvProfileFragment this$0 = this.fragment;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // clickedUser must be assigned before a tap, or UninitializedPropertyAccessException is
        // thrown.
        final AgoraUser clickedUser = this$0.clickedUser;
        if (clickedUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickedUser");
            throw null;
        }
        // The current flag picks the new state: muted becomes unmuted and unmuted becomes muted,
        // and the icon shown always matches the event sent.
        if (clickedUser.isMuted()) {
            this$0.showUnmutedMic();
            this$0.getEventBusMediator().sendUnmute();
        } else {
            this$0.showMutedMic();
            this$0.getEventBusMediator().sendMute();
        }
    }
}
