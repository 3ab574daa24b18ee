package app.lantaren.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel;
import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel$sendInvitations$1;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel$keepRoomConnection$1;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.CreateRoomResponse;

/**
 * Applies a CreateRoomResponse.
 */
public final class RoomCreatedObserver implements Observer {
    public final LantaRenWithServiceFragment fragment;

    public RoomCreatedObserver(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LantaRenWithServiceFragment fragment = this.fragment;
        CreateRoomResponse createroomresponse = (CreateRoomResponse) obj;
        int initTrigger = LantaRenWithServiceFragment.CLASS_INIT_TRIGGER;
        a0.l.b.f.i(fragment, "this$0");
        // The channel name is stored and the creator flag saved before keepRoomConnection and the
        // invitations start.
        fragment.getLantaRenViewModel().setChannelName(createroomresponse.getChannelName());
        fragment.getLantaRenViewModel().saveCreatorFlag(createroomresponse.getChannelName());
        LantaRenViewModel voiceroomviewmodel = fragment.getLantaRenViewModel();
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(voiceroomviewmodel), null, null, new LantaRenViewModel$keepRoomConnection$1(voiceroomviewmodel, null), 3, null);
        InviteFriendsViewModel inviteFriendsViewModel = (InviteFriendsViewModel) fragment.inviteFriendsViewModel.getValue();
        // The invitations take the channel name straight from the response, not from the view
        // model.
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(inviteFriendsViewModel), b0.a.i2.p.c, null, new InviteFriendsViewModel$sendInvitations$1(inviteFriendsViewModel, createroomresponse.getChannelName(), null), 2, null);
        // The chatroom id is copied as the response gives it, with no fallback.
        fragment.getLantaRenViewModel().chatroomId = createroomresponse.getChatroomId();
        voiceroomviewmodel = fragment.getLantaRenViewModel();
        String chatroomStatus = createroomresponse.getChatroomStatus();
        // A null status becomes "" so j never receives null.
        if (chatroomStatus == null)
            chatroomStatus = "";
        a0.l.b.f.i(chatroomStatus, "value");
        voiceroomviewmodel.topic.j(chatroomStatus);
    }
}
