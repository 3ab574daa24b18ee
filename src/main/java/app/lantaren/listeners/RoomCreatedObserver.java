package app.lantaren.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.KeepRoomConnectionKt;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.CreateRoomResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer of room-creation responses; it keeps only the fragment and reads everything else from
 * the response and from application state.
 */
public final class RoomCreatedObserver implements Observer {
    public final LantaRenWithServiceFragment fragment;

    public RoomCreatedObserver(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object response) {
        LantaRenWithServiceFragment fragment = this.fragment;
        // The cast throws ClassCastException if anything other than a CreateRoomResponse is
        // emitted; a null response passes the cast but fails at getChannelName.
        CreateRoomResponse createRoomResponse = (CreateRoomResponse) response;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The channel name is stored before the creator flag is saved and the channel is joined,
        // so the steps below work on the new channel.
        fragment.getLantaRenViewModel().setChannelName(createRoomResponse.getChannelName());
        fragment.getLantaRenViewModel().saveCreatorFlag(createRoomResponse.getChannelName());
        LantaRenViewModel voiceroomviewmodel = fragment.getLantaRenViewModel();
        KeepRoomConnectionKt.keepRoomConnection(voiceroomviewmodel);
        // The creator joins the room just created (joinChannel joins by the channel name stored above).
        voiceroomviewmodel.joinChannel(ApplicationState.getInstance().getPreferences().getUser().getUserId());
        InviteFriendsViewModel inviteFriendsViewModel = fragment.getInviteFriendsViewModel();
        // Invitations are sent only after the join call, using the same channel name from the
        // response.
        inviteFriendsViewModel.sendInvitations(createRoomResponse.getChannelName());
        // The chatroom id is recorded after joining and inviting, so steps that run before this
        // line do not see it.
        fragment.getLantaRenViewModel().setChatroomId(createRoomResponse.getChatroomId());
        voiceroomviewmodel = fragment.getLantaRenViewModel();
        String chatroomStatus = createRoomResponse.getChatroomStatus();
        // A missing chatroom status becomes an empty string, because the topic value is checked
        // for null just below.
        if (chatroomStatus == null)
            chatroomStatus = "";
        Intrinsics.checkNotNullParameter(chatroomStatus, "value");
        // The chatroom status from the response, not a room topic, is what gets published as the
        // topic value.
        voiceroomviewmodel.getTopic().setValue(chatroomStatus);
    }
}
