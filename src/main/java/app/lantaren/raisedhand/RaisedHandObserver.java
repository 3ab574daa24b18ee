/*
 * Observer that reacts to RaisedHandViewModel actions delivered in one-shot Event wrappers and
 * keeps the bottom sheet in step with them. UsersLoaded replaces both the adapter's list and
 * sheet.raisedHands, the list that search filters. CancelRaisedHand and AcceptRaisedHand each do
 * the same core steps. They find the request by user id in the adapter's current list and tell
 * lantaRenCallback. They remove the row and post RaisedHandsCleared to the LantaRenViewModel once
 * the adapter list is empty. Both also log an "audio_m_move_to_stage_send" bundle. Cancel logs
 * before its callbacks, while Accept also moves the user to the stage and logs last.
 */
package app.lantaren.raisedhand;

import android.os.Bundle;

import app.ixnenor.raisehand.actions.RaisedHandUsersAdapter;
import app.ui.support.Event;

import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandBottomSheet;
import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import r.u.g0;

public final class RaisedHandObserver implements g0 {
    public final RaisedHandBottomSheet sheet;

    public RaisedHandObserver(RaisedHandBottomSheet raisedHandBottomSheet) {
        this.sheet = raisedHandBottomSheet;
    }

    @Override // r.u.g0
    public final void onChanged(Object obj) {
        RaisedHandBottomSheet raisedHandBottomSheet = this.sheet;
        Event event = (Event) obj;
        Intrinsics.i(raisedHandBottomSheet, "this$0");
        // Each event is consumed only once
        Object content;
        // An event that was already handled yields null content, so a redelivery or a second
        // observer returns early at the null check below.
        if (event.hasBeenHandled) {
            content = null;
        } else {
            event.hasBeenHandled = true;
            content = event.content;
        }
        RaisedHandViewModel.Action action = (RaisedHandViewModel.Action) content;
        if (action == null) {
            return;
        }
        if (action instanceof RaisedHandViewModel.Action.UsersLoaded) {
            List<RaiseHandRequest> users = ((RaisedHandViewModel.Action.UsersLoaded) action).users;
            // An empty load posts RaisedHandsEmpty and still goes on to set the adapter to the
            // empty list.
            if (users.isEmpty()) {
                raisedHandBottomSheet.getLantaRenViewModel().actions.j(LantaRenViewModel.Action.RaisedHandsEmpty.INSTANCE);
            }
            RaisedHandUsersAdapter raisedHandUsersAdapter = raisedHandBottomSheet.adapter;
            if (raisedHandUsersAdapter == null) {
                Intrinsics.p("adapter");
                throw null;
            }
            List list = a0.f.j.N0(users);
            Intrinsics.i(list, "newUsers");
            raisedHandUsersAdapter.users = list;
            raisedHandUsersAdapter.notifyDataSetChanged();
            // raisedHands is the list that search filters over. Every load replaces its contents.
            raisedHandBottomSheet.raisedHands.clear();
            raisedHandBottomSheet.raisedHands.addAll(users);
        } else if (action instanceof RaisedHandViewModel.Action.CancelRaisedHand) {
            int userId = ((RaisedHandViewModel.Action.CancelRaisedHand) action).userId;
            RaisedHandUsersAdapter raisedHandUsersAdapter = raisedHandBottomSheet.adapter;
            if (raisedHandUsersAdapter == null) {
                Intrinsics.p("adapter");
                throw null;
            }
            Object found = null;
            // The lookup runs over adapter.users, which a search may have narrowed. A user hidden
            // by the current filter is not found, and the action is dropped with no callback. Only
            // the first request with that user id is used.
            Iterator it = raisedHandUsersAdapter.users.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((RaiseHandRequest) next).getUser_id() == userId) {
                    found = next;
                    break;
                }
            }
            RaiseHandRequest raiseHandRequest = (RaiseHandRequest) found;
            if (raiseHandRequest == null) {
                return;
            }
            // Every value is stored as a string. For example, invitation id 15 and user id 42
            // become "15" and "42".
            Bundle bundle = new Bundle();
            bundle.putString("room_id", raisedHandBottomSheet.getRoomArgs().roomId);
            bundle.putString("invitation_id", String.valueOf(raiseHandRequest.getId()));
            bundle.putString("user_id", String.valueOf(userId));
            // Cancel and Accept log under the same event name and differ only in this "action"
            // value.
            bundle.putString("action", "cancel_raised_hand");
            // The send on the next line happens only when this check returns true.
            if (t.e.c.a.a.t0("audio_m_move_to_stage_send", "event", bundle, "bundle", "getInstance()", "audio_logs")) {
                t.q.c.k.b.a.a(t.q.c.a0.a.a).a("audio_m_move_to_stage_send", bundle);
            }
            Intrinsics.i(raiseHandRequest, "data");
            // removeRequest runs before clearRaisedHand, and both run before the row leaves the
            // adapter.
            raisedHandBottomSheet.lantaRenCallback.removeRequest(raiseHandRequest);
            raisedHandBottomSheet.lantaRenCallback.clearRaisedHand(userId);
            RaisedHandUsersAdapter adapterAfterCallback = raisedHandBottomSheet.adapter;
            if (adapterAfterCallback == null) {
                Intrinsics.p("adapter");
                throw null;
            }
            adapterAfterCallback.removeByUserId(userId);
            RaisedHandUsersAdapter adapterAfterRemoval = raisedHandBottomSheet.adapter;
            if (adapterAfterRemoval == null) {
                Intrinsics.p("adapter");
                throw null;
            }
            // The check uses the adapter list, not sheet.raisedHands. If one visible request is
            // left, removing it posts RaisedHandsCleared even when a search filter is hiding
            // others. Neither branch removes the request from sheet.raisedHands, so a later search
            // can show it again.
            if (adapterAfterRemoval.users.isEmpty()) {
                raisedHandBottomSheet.getLantaRenViewModel().actions.j(LantaRenViewModel.Action.RaisedHandsCleared.INSTANCE);
            }
        } else if (action instanceof RaisedHandViewModel.Action.AcceptRaisedHand) {
            // Order here: removeRequest, moveToStage, adapter removal, clearRaisedHand, the empty
            // check, and the analytics log last. The log still reads raiseHandRequest after the
            // row has gone from the adapter.
            int userId = ((RaisedHandViewModel.Action.AcceptRaisedHand) action).userId;
            RaisedHandUsersAdapter raisedHandUsersAdapter = raisedHandBottomSheet.adapter;
            if (raisedHandUsersAdapter == null) {
                Intrinsics.p("adapter");
                throw null;
            }
            Object found = null;
            Iterator it = raisedHandUsersAdapter.users.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((RaiseHandRequest) next).getUser_id() == userId) {
                    found = next;
                    break;
                }
            }
            RaiseHandRequest raiseHandRequest = (RaiseHandRequest) found;
            if (raiseHandRequest == null) {
                return;
            }
            Intrinsics.i(raiseHandRequest, "data");
            raisedHandBottomSheet.lantaRenCallback.removeRequest(raiseHandRequest);
            // peerId is the user id in decimal text, so user_id 42 is sent to moveToStage as "42".
            String peerId = String.valueOf(raiseHandRequest.getUser_id());
            Intrinsics.i(peerId, "peerId");
            raisedHandBottomSheet.lantaRenCallback.moveToStage(peerId);
            RaisedHandUsersAdapter adapterAfterCallback = raisedHandBottomSheet.adapter;
            if (adapterAfterCallback == null) {
                Intrinsics.p("adapter");
                throw null;
            }
            adapterAfterCallback.removeByUserId(userId);
            raisedHandBottomSheet.lantaRenCallback.clearRaisedHand(userId);
            RaisedHandUsersAdapter adapterAfterRemoval = raisedHandBottomSheet.adapter;
            if (adapterAfterRemoval == null) {
                Intrinsics.p("adapter");
                throw null;
            }
            if (adapterAfterRemoval.users.isEmpty()) {
                raisedHandBottomSheet.getLantaRenViewModel().actions.j(LantaRenViewModel.Action.RaisedHandsCleared.INSTANCE);
            }
            Bundle bundle = new Bundle();
            bundle.putString("room_id", raisedHandBottomSheet.getRoomArgs().roomId);
            bundle.putString("invitation_id", String.valueOf(raiseHandRequest.getId()));
            bundle.putString("user_id", String.valueOf(userId));
            bundle.putString("action", "accept_raised_hand");
            if (t.e.c.a.a.t0("audio_m_move_to_stage_send", "event", bundle, "bundle", "getInstance()", "audio_logs")) {
                t.q.c.k.b.a.a(t.q.c.a0.a.a).a("audio_m_move_to_stage_send", bundle);
            }
        }
    }
}
