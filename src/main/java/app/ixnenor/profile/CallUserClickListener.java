/*
 * Click handler on the profile screen that mutes the clicked user in the call. It reads the
 * fragment's clickedUser, and if that user is not muted yet, it switches the mic icon to muted and
 * asks the event bus mediator to mute that peer.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;

public final class CallUserClickListener implements View.OnClickListener {

    private final DvProfileFragment fragment;

    public CallUserClickListener(final DvProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final DvProfileFragment this$0 = this.fragment;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reading clickedUser before it is assigned throws UninitializedPropertyAccessException,
        // so the fragment must set it before this button can be tapped.
        final AgoraUser clickedUser = this$0.clickedUser;
        if (clickedUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickedUser");
            throw null;
        }
        // The handler acts only while the user is unmuted, so a tap on a user who is already muted
        // does nothing here.
        if (!clickedUser.isMuted()) {
            this$0.showMutedMic();
            // The peer id is the fragment's userId written as decimal text (42 becomes "42"), not
            // clickedUser's id.
            final String peerId = String.valueOf(this$0.getUserId());
            Intrinsics.checkNotNullParameter(peerId, "peerId");
            this$0.getEventBusMediator().sendMuteUser(peerId);
        }
    }
}
