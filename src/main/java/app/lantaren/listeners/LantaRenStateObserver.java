/*
 * Receives UI events from the live room's view model and turns each one into fragment work. That
 * work includes showing or dismissing the loading dialog, updating view bindings and the stage and
 * audience adapters, changing the session user and room models, and sending the change to peers
 * through the fragment's event bus mediator or as service messages. The observer's only state is
 * the fragment passed at construction, so the handlers read and write the fragment's room, session
 * user and view model directly. Several handlers also log a Firebase Analytics event, but only
 * when the "audio_logs" remote config boolean is true. Pin link outcomes end in an info dialog
 * whose title and description strings depend on the event.
 */
package app.lantaren.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.core.utils.RoomUsersKt;
import app.dialog.Dialogs;
import app.databinding.EldaVikRevenueBinding;
import app.ixnenor.ServiceMessageGetPinLink;
import app.ixnenor.ServiceMessagePostPinLink;
import app.animation.love.AudienceAdapter;
import app.animation.love.StageAdapter;
import app.anim.ViewAnimations;
import com.selrevel.R;
import com.selrevel.refactor.ixnenor.topdialog.TopNotificationDialog;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.selrevel.report.ReportActivity;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.HashPermission;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.LoveInfo;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.RaisedHandStatusResponse;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.pusher.LoveResponse;
import com.selrevel.refactor.post.ChatroomViewModel;
import com.selrevel.ui.utils.NumericConversionUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.selrevel.refactor.ixnenor.lantaren.UpdateUserInstanceAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes every LantaRenViewModel.UiEvent to the fragment's UI, dialogs and event bus. Event
 * classes are matched with instanceof and singleton events with equality against INSTANCE, and the
 * first matching branch wins. MoveToAudience and Muted are tested negatively, so their handlers
 * sit in the trailing else blocks. An event that matches nothing has no effect.
 */
public final class LantaRenStateObserver implements Observer {
    /**
     * Target of every handler. Calls such as requireActivity, requireContext and getString throw
     * IllegalStateException when the fragment is not attached, so an event that arrives after
     * detach and reaches one of those calls fails rather than being ignored.
     */
    public final LantaRenWithServiceFragment fragment;

    public LantaRenStateObserver(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each branch assumes the event belongs to the fragment's current room. A null value passes
     * the cast, fails every instanceof and INSTANCE test, drops through the negated MoveToAudience
     * and Muted checks, and reaches the return before the Resumed handler, so it has no effect.
     */
    @Override
    public final void onChanged(Object event) {
        LantaRenWithServiceFragment fragment = this.fragment;
        // Any non-null value that is not a UiEvent throws ClassCastException here, before any
        // branch runs.
        LantaRenViewModel.UiEvent it = (LantaRenViewModel.UiEvent) event;
        if (it instanceof LantaRenViewModel.UiEvent.Loading) {
            // The progress dialog is created only once and is then kept on the fragment. Later
            // Loading events re-show that same instance, and only if it is hidden, so repeated
            // Loading events never stack dialogs.
            if (fragment.getLoadingDialog() == null) {
                fragment.setLoadingDialog(Dialogs.DialogFactory.showProgressDialog(fragment.requireActivity(), R.string.loading, ""));
            } else if (!fragment.getLoadingDialog().isShowing()) {
                fragment.getLoadingDialog().show();
            }
        } else if (it instanceof LantaRenViewModel.UiEvent.JoinRoom) {
            // The loading dialog from an earlier Loading event is dismissed before the room UI is
            // updated.
            fragment.dismissLoadingDialog();
            int raisedHandStatus = ((LantaRenViewModel.UiEvent.JoinRoom) it).getRaisedHandStatus();
            // The raise-hand controls are refreshed from fragment state. The status carried by the
            // event is read but not passed here.
            fragment.updateRaiseHandStatus();
            Room room = fragment.getLantaRenViewModel().getRoom();
            // With no room in the view model, the pin link area is left as it is.
            if (room != null) {
                // A pin link on the room takes precedence over any link already cached. It is
                // stored in the view model, read back and shown, then posted to the service, and a
                // get request follows that post.
                if (room.getPinLink() != null) {
                    fragment.getLantaRenViewModel().setPinLinkData(room.getPinLink());
                    PinLinkData pinLinkData = fragment.getLantaRenViewModel().getPinLinkData();
                    // Throws NullPointerException if the view model returns null right after the
                    // set.
                    Intrinsics.checkNotNull(pinLinkData);
                    fragment.showPinLink(pinLinkData);
                    fragment.dispatchServiceMessage(new ServiceMessagePostPinLink(room.getPinLink()));
                    fragment.dispatchServiceMessage(new ServiceMessageGetPinLink());
                } else if (fragment.getLantaRenViewModel().getPinLinkData() != null) {
                    PinLinkData pinLinkData2 = fragment.getLantaRenViewModel().getPinLinkData();
                    Intrinsics.checkNotNull(pinLinkData2);
                    fragment.showPinLink(pinLinkData2);
                } else {
                    fragment.hidePinLink();
                }
            }
        } else if (it instanceof LantaRenViewModel.UiEvent.Reconnected) {
            // The room UI is rebuilt before the event's room is read. A reconnect with a null room
            // still gets the rebuilt UI but no stage or audience refresh.
            fragment.setUpRoomUi();
            Room room2 = ((LantaRenViewModel.UiEvent.Reconnected) it).getRoom();
            if (room2 != null) {
                room2.getStage_users();
                fragment.showStage();
                // Audience visibility is driven by the reconnected room's audience list, not by
                // the fragment's own room.
                fragment.updateAudienceVisibility(room2.getAudience_users());
            }
        } else if (it instanceof LantaRenViewModel.UiEvent.Error) {
            // The message is shown as a long toast after the loading dialog is dismissed, so the
            // spinner does not hide the error.
            String text = ((LantaRenViewModel.UiEvent.Error) it).getMessage();
            fragment.dismissLoadingDialog();
            Toast.makeText(fragment.requireActivity(), text, Toast.LENGTH_LONG).show();
        } else if (it instanceof LantaRenViewModel.UiEvent.Unmuted) {
            // Opens the change-topic dialog through showDialogSafely rather than calling show on
            // it directly.
            fragment.showDialogSafely(fragment.getChangeRoomTopicDialog());
        } else if (it instanceof LantaRenViewModel.UiEvent.GiveLoveError) {
            // Undoes the loved mark on the stage user named in the failed give-love event, then
            // redraws only that row. Nothing happens if the stage adapter is absent or
            // findUserPosition returns null for the id.
            StageAdapter stageAdapter = fragment.getAgoraEngine();
            if (stageAdapter != null) {
                Number num = stageAdapter.findUserPosition(((LantaRenViewModel.UiEvent.GiveLoveError) it).getUserId());
                if (num != null) {
                    int intValue = num.intValue();
                    // The position from findUserPosition is used straight as an index into the
                    // adapter's user list, so the two must refer to the same ordering.
                    stageAdapter.getUsers().get(intValue).setLoved(false);
                    stageAdapter.notifyItemChanged(intValue);
                }
            }
        } else if (it instanceof LantaRenViewModel.UiEvent.RemoveRaisedHand) {
            AudienceAdapter audienceAdapter = fragment.getUserAudienceAdapter();
            // Only acts when the audience adapter exists.
            if (audienceAdapter != null) {
                Objects.requireNonNull((LantaRenViewModel.UiEvent.RemoveRaisedHand) it);
                audienceAdapter.clearRaisedHand(0);
            }
        } else if (it instanceof LantaRenViewModel.UiEvent.GetUserLovesSuccess) {
            // The loves count is written in four places: the session user, the formatted
            // description text, the text view's tag as the raw Integer, and the view model's
            // LiveData. The stage adapter's love limit is also set to the same count. The tag
            // keeps the unformatted number, because the displayed text is formatted by
            // formatCount.
            int loves = ((LantaRenViewModel.UiEvent.GetUserLovesSuccess) it).getLoves();
            fragment.dismissLoadingDialog();
            fragment.getSessionUser().setLoves(loves);
            EldaVikRevenueBinding binding = fragment.getBinding();
            // Throws NullPointerException if the view binding is gone, for example after the
            // fragment's view is destroyed.
            Intrinsics.checkNotNull(binding);
            binding.txtDescription.setText(NumericConversionUtils.INSTANCE.formatCount(fragment.getSessionUser().getLoves(), NumericConversionUtils.FormatTypes.POST_IMAGES));
            EldaVikRevenueBinding binding2 = fragment.getBinding();
            Intrinsics.checkNotNull(binding2);
            binding2.txtDescription.setTag(Integer.valueOf(loves));
            // postValue delivers the new value asynchronously on the main thread, so observers of
            // getUserLoves see it after this handler returns.
            fragment.getLantaRenViewModel().getUserLoves().postValue(Integer.valueOf(loves));
            StageAdapter stageAdapter2 = fragment.getAgoraEngine();
            if (stageAdapter2 != null) {
                stageAdapter2.setLoveLimit(loves);
            }
        } else if (it instanceof LantaRenViewModel.UiEvent.Hidden) {
            fragment.dismissLoadingDialog();
            // The room type id is set to 1 on the fragment's room model, together with the
            // public-tag icon and two mediator messages that announce the change.
            fragment.getRoom().getRoom_type().setId(1);
            EldaVikRevenueBinding binding3 = fragment.getBinding();
            Intrinsics.checkNotNull(binding3);
            binding3.guideContent.avatarImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_tag_public));
            fragment.getEventBusMediator().sendMakePublic();
            fragment.getEventBusMediator().sendMakeRoomPublic();
        } else if (it instanceof LantaRenViewModel.UiEvent.JoinRoomError) {
            // A join failure only clears the spinner. No error is shown here.
            fragment.dismissLoadingDialog();
        } else if (it instanceof LantaRenViewModel.UiEvent.RoomNotFound) {
            fragment.showRoomFinishedError();
        } else if (it instanceof LantaRenViewModel.UiEvent.CreateRoomError) {
            // Both dialog strings are resolved before the dialog opens. Each Intrinsics check
            // throws NullPointerException if getString returned null.
            fragment.dismissLoadingDialog();
            String string = fragment.requireContext().getString(R.string.error_creating_room_title);
            Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri…rror_creating_room_title)");
            String string2 = fragment.requireContext().getString(R.string.error_room_message);
            Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getStri…tring.error_room_message)");
            fragment.showErrorDialog(string, string2);
        } else if (it instanceof LantaRenViewModel.UiEvent.ReportRoom) {
            // The room report goes through the fragment's first launcher with kind "room". The
            // user report below goes through the second launcher with kind "user", so each report
            // result returns to its own callback.
            int roomId = ((LantaRenViewModel.UiEvent.ReportRoom) it).getRoomId();
            ActivityResultLauncher<Intent> activityResultLauncher = fragment.getIntentLauncher();
            ReportActivity.Companion companion = ReportActivity.Companion;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            activityResultLauncher.launch(companion.createIntentForResult(requireContext, roomId, "room"), null);
        } else if (it instanceof LantaRenViewModel.UiEvent.ReportUser) {
            int userId = ((LantaRenViewModel.UiEvent.ReportUser) it).getUserId();
            ActivityResultLauncher<Intent> activityResultLauncher2 = fragment.getSecondIntentLauncher();
            ReportActivity.Companion companion2 = ReportActivity.Companion;
            Context requireContext2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            activityResultLauncher2.launch(companion2.createIntentForResult(requireContext2, userId, "user"), null);
        } else if (it instanceof LantaRenViewModel.UiEvent.Refreshing) {
            // Only rebuilds the user bottom bar.
            fragment.setUpUserBottomBar();
        } else if ((it instanceof LantaRenViewModel.UiEvent.Closed) || (it instanceof LantaRenViewModel.UiEvent.EndRoomSuccess)) {
            fragment.leaveRoom();
        } else if (it instanceof LantaRenViewModel.UiEvent.GetUserOnRoom) {
            Objects.requireNonNull((LantaRenViewModel.UiEvent.GetUserOnRoom) it);
            // GetUserOnRoom is matched so that it stops here without any effect.
            return;
        } else if (it instanceof LantaRenViewModel.UiEvent.ChangeTopic) {
            // The new topic goes to the chatroom view model first, then to the fragment's topic
            // view, and is then broadcast to peers. The loading dialog is dismissed between the
            // local updates and the broadcast.
            String newTopic = ((LantaRenViewModel.UiEvent.ChangeTopic) it).getTopic();
            ChatroomViewModel chatroomViewModel = fragment.getChatroomViewModel();
            // Throws NullPointerException before any topic change if the fragment has no chatroom
            // view model.
            Objects.requireNonNull(chatroomViewModel);
            Intrinsics.checkNotNullParameter(newTopic, "newTopic");
            chatroomViewModel.changeTopic(newTopic);
            fragment.updateTopic(newTopic);
            fragment.dismissLoadingDialog();
            Intrinsics.checkNotNullParameter(newTopic, "topic");
            fragment.getEventBusMediator().sendChangeTopic(newTopic);
        } else if (it instanceof LantaRenViewModel.UiEvent.MuteUser) {
            Objects.requireNonNull((LantaRenViewModel.UiEvent.MuteUser) it);
            // The loading dialog is cleared before the mute message is sent through the mediator.
            fragment.dismissLoadingDialog();
            String peerId = String.valueOf(0);
            Intrinsics.checkNotNullParameter(peerId, "peerId");
            fragment.getEventBusMediator().sendMuteUser(peerId);
        } else if (!(it instanceof LantaRenViewModel.UiEvent.MoveToAudience)) {
            if (it instanceof LantaRenViewModel.UiEvent.MoveToStage) {
                int userId3 = ((LantaRenViewModel.UiEvent.MoveToStage) it).getUserId();
                // Delegates to the fragment's moveToStage. The user id read just above is not
                // passed on.
                fragment.moveToStage();
            } else if (it instanceof LantaRenViewModel.UiEvent.PromoteToMasterModerator) {
                // The target user id becomes the peer id as a decimal string, for example 42
                // becomes "42". It is sent together with the permission response.
                LantaRenViewModel.UiEvent.PromoteToMasterModerator promoteToMasterModerator = (LantaRenViewModel.UiEvent.PromoteToMasterModerator) it;
                HashPermission response = promoteToMasterModerator.getResponse();
                int userId4 = promoteToMasterModerator.getUserId();
                fragment.dismissLoadingDialog();
                String peerId2 = String.valueOf(userId4);
                Intrinsics.checkNotNullParameter(peerId2, "peerId");
                Intrinsics.checkNotNullParameter(response, "data");
                fragment.getEventBusMediator().sendPromoteToMasterModerator(peerId2, response);
            } else if (it instanceof LantaRenViewModel.UiEvent.PromoteToModerator) {
                Objects.requireNonNull((LantaRenViewModel.UiEvent.PromoteToModerator) it);
                fragment.sendPermissionToPeer(String.valueOf(0), null);
            } else if (it instanceof LantaRenViewModel.UiEvent.MakeModerator) {
                // Unlike the master moderator branch, this one leaves the loading dialog untouched
                // before sending the promotion.
                LantaRenViewModel.UiEvent.MakeModerator makeModerator = (LantaRenViewModel.UiEvent.MakeModerator) it;
                int userId5 = makeModerator.getUserId();
                HashPermission response3 = makeModerator.getResponse();
                String peerId3 = String.valueOf(userId5);
                Intrinsics.checkNotNullParameter(peerId3, "peerId");
                fragment.getEventBusMediator().sendPromoteToModerator(peerId3, response3);
            } else if (it instanceof LantaRenViewModel.UiEvent.RemoveModerator) {
                // Removal only needs the peer id string, built from the user id.
                int userId6 = ((LantaRenViewModel.UiEvent.RemoveModerator) it).getUserId();
                String peerId4 = String.valueOf(userId6);
                Intrinsics.checkNotNullParameter(peerId4, "peerId");
                fragment.getEventBusMediator().sendRemoveModerator(peerId4);
            } else if (Intrinsics.areEqual(it, LantaRenViewModel.UiEvent.DemoteSuccess.INSTANCE)) {
                // The session user's role is set to 3 and its agora role to 2 before anything is
                // sent. This order matters because the broadcast below carries the user object, so
                // reordering would send the old roles.
                fragment.getSessionUser().setRole(3);
                fragment.getSessionUser().setAgoraRole(2);
                String name = fragment.getRoom().getName();
                ChannelPermissions permissions = fragment.getRoom().getPermissions();
                AgoraUser user = fragment.getSessionUser();
                Intrinsics.checkNotNullParameter(name, "channel");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                Intrinsics.checkNotNullParameter(user, "user");
                // Peers first get the updated user info for the room's channel and permissions,
                // then the separate to-audience message.
                fragment.getEventBusMediator().sendBroadcastUserInfo(name, permissions, user);
                fragment.getEventBusMediator().sendToAudience();
                AgoraUser agoraUser = fragment.getSessionUser();
                // The room's own user list receives the updated session user. The fragment-side
                // update is then handed to runIfAttached.
                RoomUsersKt.updateUser(fragment.getRoom(), agoraUser);
                fragment.runIfAttached(new UpdateUserInstanceAction(fragment, agoraUser));
                Bundle bundle = new Bundle();
                // The analytics bundle carries only the room name, under the key "room_id".
                bundle.putString("room_id", fragment.getRoom().getName());
                Intrinsics.checkNotNullParameter("audio_user_move_to_audience", "event");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                // The event is logged only when the "audio_logs" flag is true. With the flag false
                // or unset, getBoolean returns false and nothing is logged.
                if (instance.getBoolean("audio_logs")) {
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("audio_user_move_to_audience", bundle);
                }
            } else if (it instanceof LantaRenViewModel.UiEvent.InviteToStage) {
                // The invite is sent to the peer and logged with the room, the user and the action
                // "invite". After that, the invited user's raised hand is cleared in the local
                // audience list.
                int userId7 = ((LantaRenViewModel.UiEvent.InviteToStage) it).getUserId();
                String peerId5 = String.valueOf(userId7);
                Intrinsics.checkNotNullParameter(peerId5, "peerId");
                fragment.getEventBusMediator().sendMoveToStage(peerId5);
                Bundle bundle2 = new Bundle();
                bundle2.putString("room_id", fragment.getRoom().getName());
                bundle2.putString("user_id", String.valueOf(userId7));
                bundle2.putString("action", "invite");
                Intrinsics.checkNotNullParameter("audio_m_move_to_stage_send", "event");
                Intrinsics.checkNotNullParameter(bundle2, "bundle");
                FirebaseRemoteConfig instance2 = FirebaseRemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
                if (instance2.getBoolean("audio_logs")) {
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("audio_m_move_to_stage_send", bundle2);
                }
                Iterable<AgoraUser> audience_users = fragment.getRoom().getAudience_users();
                // Matching users are collected first and cleared in a second pass. The audience
                // list itself is never changed, only the matched objects. For example, with
                // audience ids 4, 7 and 7 and a target of 7, both entries with id 7 get a null
                // raised hand id.
                ArrayList arrayList = new ArrayList();
                for (Object obj : audience_users) {
                    AgoraUser agoraUser2 = (AgoraUser) obj;
                    if (agoraUser2.getId() == userId7) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = arrayList;
                Iterator iterator = arrayList2.iterator();
                while (iterator.hasNext()) {
                    Object matchedUser = iterator.next();
                    ((AgoraUser) matchedUser).setRaisedHandId((Integer) null);
                }
                // Runs after the clearing so that the raise-hand status reflects the invited
                // user's lowered hand.
                fragment.updateRaiseHandStatus();
            } else if (it instanceof LantaRenViewModel.UiEvent.SuccessGiveLove) {
                LoveResponse loveResponse2 = ((LantaRenViewModel.UiEvent.SuccessGiveLove) it).getLoveResponse();
                // The remaining loves count comes from the response's billing status. It is stored
                // on the session user and shown formatted, but unlike GetUserLovesSuccess it does
                // not update the tag, the LiveData or the stage love limit.
                fragment.getSessionUser().setLoves(loveResponse2.getData().getAttributes().getBillingStatus().getLoves());
                EldaVikRevenueBinding binding4 = fragment.getBinding();
                Intrinsics.checkNotNull(binding4);
                binding4.txtDescription.setText(NumericConversionUtils.INSTANCE.formatCount(loveResponse2.getData().getAttributes().getBillingStatus().getLoves(), NumericConversionUtils.FormatTypes.POST_IMAGES));
                // The receiving peer's id and love info both come from the response's included
                // data.
                String peerId6 = String.valueOf(loveResponse2.getIncluded().getData().getId());
                LoveInfo data = loveResponse2.getIncluded().getData();
                Intrinsics.checkNotNullParameter(peerId6, "peerId");
                Intrinsics.checkNotNullParameter(data, "data");
                fragment.getEventBusMediator().sendLove(peerId6, data);
            } else if (it instanceof LantaRenViewModel.UiEvent.RaiseHandSuccess) {
                // The request id is saved as the session user's raised hand id before the request
                // is broadcast. The Stopped handler later uses that id to announce the close.
                RaiseHandRequest request = ((LantaRenViewModel.UiEvent.RaiseHandSuccess) it).getResponse();
                fragment.dismissLoadingDialog();
                fragment.getSessionUser().setRaisedHandId(request.getId());
                Intrinsics.checkNotNullParameter(request, "data");
                fragment.getEventBusMediator().sendRaiseHand(request);
            } else if (!(it instanceof LantaRenViewModel.UiEvent.Muted)) {
                // Stopped clears the spinner and resets the raise-hand UI. The raised hand id is
                // read before it is nulled, because clearing it first would always skip the closed
                // message. No message is sent if the user had no raised hand.
                if (Intrinsics.areEqual(it, LantaRenViewModel.UiEvent.Stopped.INSTANCE)) {
                    fragment.dismissLoadingDialog();
                    fragment.resetRaiseHand();
                    Integer id = fragment.getSessionUser().getRaisedHandId();
                    if (id != null) {
                        fragment.sendRaiseHandClosed(id.intValue(), fragment.getSessionUser().getId(), fragment.getSessionUser().getName(), fragment.getSessionUser().getAvatar(), fragment.getSessionUser().getRealname());
                    }
                    fragment.getSessionUser().setRaisedHandId((Integer) null);
                } else if (Intrinsics.areEqual(it, LantaRenViewModel.UiEvent.Connected.INSTANCE)) {
                    // Connected only resets the raise-hand UI.
                    fragment.resetRaiseHand();
                } else if (it instanceof LantaRenViewModel.UiEvent.AllowRaiseHandSuccess) {
                    // Raise hand status is set to 1 on the room before the broadcast and the
                    // control refresh. The icon is then set to the inactive drawable.
                    RaisedHandStatusResponse response4 = ((LantaRenViewModel.UiEvent.AllowRaiseHandSuccess) it).getResponse();
                    fragment.dismissLoadingDialog();
                    fragment.getRoom().setRaise_hand_status(1);
                    Intrinsics.checkNotNullParameter(response4, "data");
                    fragment.getEventBusMediator().sendRaiseHandOn(response4);
                    fragment.updateRaiseHandStatus();
                    EldaVikRevenueBinding binding5 = fragment.getBinding();
                    Intrinsics.checkNotNull(binding5);
                    binding5.plain.setImageDrawable(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_raise_hand_inactive));
                } else if (it instanceof LantaRenViewModel.UiEvent.LowerHandSuccess) {
                    // Raise hand status is set to 2, and every raised hand in the audience is
                    // cleared. For example, audience raised hand ids 5, null and 9 all become
                    // null, while the list keeps its three entries.
                    RaisedHandStatusResponse response5 = ((LantaRenViewModel.UiEvent.LowerHandSuccess) it).getResponse();
                    fragment.dismissLoadingDialog();
                    fragment.getRoom().setRaise_hand_status(2);
                    Intrinsics.checkNotNullParameter(response5, "data");
                    fragment.getEventBusMediator().sendRaiseHandOff(response5);
                    fragment.updateRaiseHandStatus();
                    Iterable<AgoraUser> audienceUsers = fragment.getRoom().getAudience_users();
                    Collection raisedHandUsers = new ArrayList();
                    for (Object element : audienceUsers) {
                        AgoraUser audienceUser = (AgoraUser) element;
                        if (audienceUser.getRaisedHandId() != null) {
                            raisedHandUsers.add(element);
                        }
                    }
                    Iterator raisedHandIterator = ((ArrayList) raisedHandUsers).iterator();
                    while (raisedHandIterator.hasNext()) {
                        Object raisedHandUser = raisedHandIterator.next();
                        ((AgoraUser) raisedHandUser).setRaisedHandId((Integer) null);
                    }
                    // The bottom bar and the audience views are rebuilt after the clearing so they
                    // show no raised hands. The icon is then set to the deny drawable.
                    fragment.setUpUserBottomBar();
                    fragment.updateAudienceVisibility(fragment.getRoom().getAudience_users());
                    EldaVikRevenueBinding binding6 = fragment.getBinding();
                    Intrinsics.checkNotNull(binding6);
                    binding6.plain.setImageDrawable(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_raise_hand_deny));
                } else if (Intrinsics.areEqual(it, LantaRenViewModel.UiEvent.Restarted.INSTANCE)) {
                    // Restarted shows the copied-to-clipboard top notification.
                    String string3 = fragment.getString(R.string.copied_clipboard);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.copied_clipboard)");
                    fragment.showTopNotification(string3);
                } else {
                    String dialogTitle;
                    String dialogMessage;
                    DialogInterface.OnClickListener listener;
                    // Dismissed shows the pin link create or update error dialog, with
                    // DismissDialogListener on the button.
                    if (Intrinsics.areEqual(it, LantaRenViewModel.UiEvent.Dismissed.INSTANCE)) {
                        Dialogs.DialogFactory dialogFactory = Dialogs.DialogFactory;
                        Context context = fragment.getContext();
                        // getContext is tried first. When it returns null, requireContext throws
                        // IllegalStateException, so the dialog is built only while the fragment is
                        // attached. The title is read through this context, and the description
                        // through the fragment's getString.
                        Context context2 = context == null ? fragment.requireContext() : context;
                        String fragmentString = context2.getString(R.string.pin_link_dialog_error_create_update_title);
                        String string4 = fragment.getString(R.string.pin_link_dialog_error_create_update_description);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.pin_l…reate_update_description)");
                        dialogMessage = string4;
                        dialogTitle = fragmentString;
                        listener = DismissDialogListener.INSTANCE;
                        Dialogs.DialogFactory.createInfoDialog(context2, dialogTitle, dialogMessage, null, listener).show();
                    } else if (it instanceof LantaRenViewModel.UiEvent.SuccessUpdatePinLink) {
                        LantaRenViewModel.UiEvent.SuccessUpdatePinLink updatePinLinkSuccess = (LantaRenViewModel.UiEvent.SuccessUpdatePinLink) it;
                        PinLinkData pinLinkData = updatePinLinkSuccess.getPinLinkData();
                        Intrinsics.checkNotNullParameter(pinLinkData, "pinLinkData");
                        fragment.getEventBusMediator().sendShowPinLink(pinLinkData);
                        fragment.dispatchServiceMessage(new ServiceMessagePostPinLink(updatePinLinkSuccess.getPinLinkData()));
                        Dialogs.DialogFactory dialogFactory2 = Dialogs.DialogFactory;
                        Context context3 = fragment.getContext();
                        Context context4 = context3 == null ? fragment.requireContext() : context3;
                        String fragmentString2 = context4.getString(R.string.pin_link_dialog_success_create_update_title);
                        String string5 = fragment.getString(R.string.pin_link_dialog_success_create_update_description);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.pin_l…reate_update_description)");
                        dialogMessage = string5;
                        dialogTitle = fragmentString2;
                        ConfirmDismissListener confirmDismissListener = ConfirmDismissListener.INSTANCE;
                        Dialogs.DialogFactory.createInfoDialog(context4, dialogTitle, dialogMessage, null, confirmDismissListener).show();
                    } else if (Intrinsics.areEqual(it, LantaRenViewModel.UiEvent.Paused.INSTANCE)) {
                        Dialogs.DialogFactory dialogFactory3 = Dialogs.DialogFactory;
                        Context context5 = fragment.getContext();
                        Context context6 = context5 == null ? fragment.requireContext() : context5;
                        String fragmentString3 = context6.getString(R.string.pin_link_dialog_error_create_update_title);
                        String string6 = fragment.getString(R.string.pin_link_dialog_error_create_update_description);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.pin_l…reate_update_description)");
                        DismissDialogOnlyListener dismissDialogOnlyListener2 = DismissDialogOnlyListener.INSTANCE;
                        Dialogs.DialogFactory.createInfoDialog(context6, fragmentString3, string6, null, dismissDialogOnlyListener2).show();
                    } else {
                        // Creation follows the same order as an update (peers, service, success
                        // dialog) but uses DismissDialogListener3 on the dialog.
                        if (it instanceof LantaRenViewModel.UiEvent.SuccessCreatePinLink) {
                            LantaRenViewModel.UiEvent.SuccessCreatePinLink createPinLinkSuccess = (LantaRenViewModel.UiEvent.SuccessCreatePinLink) it;
                            PinLinkData pinLinkData2 = createPinLinkSuccess.getPinLinkData();
                            Intrinsics.checkNotNullParameter(pinLinkData2, "pinLinkData");
                            fragment.getEventBusMediator().sendShowPinLink(pinLinkData2);
                            fragment.dispatchServiceMessage(new ServiceMessagePostPinLink(createPinLinkSuccess.getPinLinkData()));
                            Dialogs.DialogFactory dialogFactory4 = Dialogs.DialogFactory;
                            Context context7 = fragment.getContext();
                            Context context8 = context7 == null ? fragment.requireContext() : context7;
                            String fragmentString4 = context8.getString(R.string.pin_link_dialog_success_create_update_title);
                            String string7 = fragment.getString(R.string.pin_link_dialog_success_create_update_description);
                            Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.pin_l…reate_update_description)");
                            DismissDialogListener3 dismissDialogListener3 = DismissDialogListener3.INSTANCE;
                            Dialogs.DialogFactory.createInfoDialog(context8, fragmentString4, string7, null, dismissDialogListener3).show();
                        } else if (Intrinsics.areEqual(it, LantaRenViewModel.UiEvent.Idle.INSTANCE)) {
                            Dialogs.DialogFactory dialogFactory5 = Dialogs.DialogFactory;
                            Context context9 = fragment.getContext();
                            Context context10 = context9 == null ? fragment.requireContext() : context9;
                            String fragmentString5 = context10.getString(R.string.pin_link_dialog_error_remove_title);
                            String string8 = fragment.getString(R.string.pin_link_dialog_error_remove_description);
                            Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.pin_l…error_remove_description)");
                            CloseDismissListener closeDismissListener = CloseDismissListener.INSTANCE;
                            Dialogs.DialogFactory.createInfoDialog(context10, fragmentString5, string8, null, closeDismissListener).show();
                        } else {
                            if (it instanceof LantaRenViewModel.UiEvent.RemovePinLinkSuccess) {
                                // After a removal, the service receives a newly constructed
                                // PinLinkData rather than null, and then peers are told to hide
                                // the link.
                                PinLinkData emptyPinLink = new PinLinkData();
                                fragment.dispatchServiceMessage(new ServiceMessagePostPinLink(emptyPinLink));
                                fragment.getEventBusMediator().sendHidePinLink();
                                return;
                            } else if (it instanceof LantaRenViewModel.UiEvent.CreatePinLinkError) {
                                Dialogs.DialogFactory dialogFactory6 = Dialogs.DialogFactory;
                                Context context11 = fragment.getContext();
                                Context context12 = context11 == null ? fragment.requireContext() : context11;
                                String fragmentString6 = context12.getString(R.string.pin_link_dialog_error_create_update_title);
                                String string9 = fragment.getString(R.string.pin_link_dialog_error_create_update_description);
                                Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.pin_l…reate_update_description)");
                                DismissDialogListener2 dismissDialogListener2 = DismissDialogListener2.INSTANCE;
                                Dialogs.DialogFactory.createInfoDialog(context12, fragmentString6, string9, null, dismissDialogListener2).show();
                            } else if (!(it instanceof LantaRenViewModel.UiEvent.Resumed)) {
                                return;
                            } else {
                                // Resumed shows the same create or update error dialog as
                                // Dismissed, with the same listener.
                                Dialogs.DialogFactory dialogFactory7 = Dialogs.DialogFactory;
                                Context context13 = fragment.getContext();
                                Context context14 = context13 == null ? fragment.requireContext() : context13;
                                String fragmentString7 = context14.getString(R.string.pin_link_dialog_error_create_update_title);
                                String string10 = fragment.getString(R.string.pin_link_dialog_error_create_update_description);
                                Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.pin_l…reate_update_description)");
                                DismissDialogListener dismissDialogListener = DismissDialogListener.INSTANCE;
                                Dialogs.DialogFactory.createInfoDialog(context14, fragmentString7, string10, null, dismissDialogListener).show();
                            }
                        }
                    }
                }
            } else {
                // Muted shows the great_you_are_member_camp top notification and hides the guide
                // content's location text.
                String string11 = fragment.getString(R.string.great_you_are_member_camp);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.great_you_are_member_camp)");
                fragment.showTopNotification(string11);
                EldaVikRevenueBinding binding7 = fragment.getBinding();
                Intrinsics.checkNotNull(binding7);
                TextView textView = binding7.guideContent.locationText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.roomInfo.joinCamp");
                ViewAnimations.hide(textView);
            }
        } else {
            // MoveToAudience aimed at the session user demotes it through the view model. Aimed at
            // anyone else, it sends the move to that peer and logs the event.
            int targetUserId = ((LantaRenViewModel.UiEvent.MoveToAudience) it).getUserId();
            if (fragment.getSessionUser().getId() == targetUserId) {
                fragment.getLantaRenViewModel().demoteToAudience();
            } else {
                String targetPeerId = String.valueOf(targetUserId);
                Intrinsics.checkNotNullParameter(targetPeerId, "peerId");
                fragment.getEventBusMediator().sendMoveToAudience(targetPeerId);
                // This bundle has room and user ids but no "action" key, unlike the invite event.
                // It is logged only when "audio_logs" is true.
                Bundle moveBundle = new Bundle();
                moveBundle.putString("room_id", fragment.getRoom().getName());
                moveBundle.putString("user_id", String.valueOf(targetUserId));
                if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("audio_m_move_to_audience_send", moveBundle);
                }
            }
        }
    }
}
