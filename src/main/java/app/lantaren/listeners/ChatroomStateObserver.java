/*
 * Reacts to each chatroom information update by turning its string chatroom and user statuses into
 * typed values on the ChatroomViewModel, then deciding whether the chatroom toggle shows. When the
 * service status is "connected" and the chatroom is Closed, the user is Enabled and the LantaRen
 * view model has a chatroom id, the fragment's int observer is subscribed to the last-id LiveData.
 * The isLastIdInFlight flag guards that subscription so it happens at most once. In any other case
 * an existing subscription is removed. The outcome is posted to the chatroom toggle LiveData, and
 * the more-options button is then rebound with the latest service status.
 */
package app.lantaren.listeners;

import androidx.lifecycle.Observer;

import app.chatroom.model.ChatroomInformationModel;
import app.chatroom.model.ChatroomStatus;
import app.chatroom.model.UserStatus;
import app.databinding.EldaVikRevenueBinding;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.post.ChatroomViewModel;

import java.util.Objects;

import app.chat.listeners.JsonParser;

import kotlin.jvm.internal.Intrinsics;

public final class ChatroomStateObserver implements Observer<ChatroomInformationModel> {

    public final LantaRenWithServiceFragment fragment;

    public ChatroomStateObserver(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }

    /**
     * A null update is ignored entirely: statuses, subscription, toggle and button listener all
     * stay as they were.
     */
    public final void onChanged(ChatroomInformationModel chatroomInformationModel) {
        boolean z;
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        if (chatroomInformationModel != null) {
            // Only the exact string "connected" takes this branch; any other value, including
            // null, goes to the else branch, which always posts false.
            if (Intrinsics.areEqual(chatroomInformationModel.getServiceStatus(), "connected")) {
                ChatroomViewModel chatroomViewModel = lantaRenWithServiceFragment.getChatroomViewModel();
                String chatroomStatus = chatroomInformationModel.getChatroomStatus();
                ChatroomStatus chatroomStatus2;
                if (chatroomStatus != null) {
                    // A present status string is parsed by JsonParser.toChatroomStatus; a missing
                    // one defaults to Locked, so a null is never stored as the initial chatroom
                    // status.
                    chatroomStatus2 = JsonParser.toChatroomStatus(chatroomStatus);
                } else {
                    chatroomStatus2 = ChatroomStatus.Locked.INSTANCE;
                }
                Objects.requireNonNull(chatroomViewModel);
                Intrinsics.checkNotNullParameter(chatroomStatus2, "<set-?>");
                chatroomViewModel.setInitialChatroomStatus(chatroomStatus2);
                ChatroomViewModel chatroomViewModel2 = lantaRenWithServiceFragment.getChatroomViewModel();
                String userStatus = chatroomInformationModel.getUserStatus();
                UserStatus userStatus2;
                if (userStatus != null) {
                    // A missing user status defaults to Undefined, which never equals Enabled
                    // below, so the toggle ends up false.
                    userStatus2 = UserStatus.Companion.fromString(userStatus);
                } else {
                    userStatus2 = UserStatus.Undefined.INSTANCE;
                }
                Objects.requireNonNull(chatroomViewModel2);
                Intrinsics.checkNotNullParameter(userStatus2, "<set-?>");
                chatroomViewModel2.setInitialServiceStatus(userStatus2);
                // z is true only when all three conditions hold. For example, Closed plus Enabled
                // with a null chatroom id gives false, and Open plus Enabled gives false.
                if (Intrinsics.areEqual(lantaRenWithServiceFragment.getChatroomViewModel().getInitialChatroomStatus(), ChatroomStatus.Closed.INSTANCE) && Intrinsics.areEqual(lantaRenWithServiceFragment.getChatroomViewModel().getInitialServiceStatus(), UserStatus.Enabled.INSTANCE) && (lantaRenWithServiceFragment.getLantaRenViewModel().getChatroomId() != null)) {
                    z = true;
                } else {
                    z = false;
                }
                // The same three conditions decide the subscription. Checking isLastIdInFlight
                // first keeps the int observer from being added twice across repeated matching
                // updates.
                if (Intrinsics.areEqual(lantaRenWithServiceFragment.getChatroomViewModel().getInitialChatroomStatus(), ChatroomStatus.Closed.INSTANCE) && Intrinsics.areEqual(lantaRenWithServiceFragment.getChatroomViewModel().getInitialServiceStatus(), UserStatus.Enabled.INSTANCE) && (lantaRenWithServiceFragment.getLantaRenViewModel().getChatroomId() != null)) {
                    if (!lantaRenWithServiceFragment.getChatroomViewModel().isLastIdInFlight().get()) {
                        lantaRenWithServiceFragment.getChatroomViewModel().getLastIdLiveData().observe(lantaRenWithServiceFragment.getViewLifecycleOwner(), lantaRenWithServiceFragment.getIntObserver());
                        // Setting the flag after observing makes the next matching update skip
                        // observing again, and lets the removal below know there is something to
                        // remove.
                        lantaRenWithServiceFragment.getChatroomViewModel().isLastIdInFlight().set(true);
                    }
                } else if (lantaRenWithServiceFragment.getChatroomViewModel().isLastIdInFlight().get()) {
                    // When the conditions stop holding, the observer is removed and the flag
                    // cleared, so a later matching update can subscribe again.
                    lantaRenWithServiceFragment.getChatroomViewModel().getLastIdLiveData().removeObserver(lantaRenWithServiceFragment.getIntObserver());
                    lantaRenWithServiceFragment.getChatroomViewModel().isLastIdInFlight().set(false);
                }
                // postValue delivers the value on the main thread later, so this call does not
                // have to run on the main thread.
                lantaRenWithServiceFragment.getLantaRenViewModel().getChatroomToggleLiveData().postValue(Boolean.valueOf(z));
            } else {
                // Even when not connected, the statuses are still parsed with the same defaults,
                // so getInitialChatroomStatus always reflects the latest update.
                ChatroomViewModel chatroomViewModel3 = lantaRenWithServiceFragment.getChatroomViewModel();
                String chatroomStatus3 = chatroomInformationModel.getChatroomStatus();
                ChatroomStatus chatroomStatus4;
                if (chatroomStatus3 != null) {
                    chatroomStatus4 = JsonParser.toChatroomStatus(chatroomStatus3);
                } else {
                    chatroomStatus4 = ChatroomStatus.Locked.INSTANCE;
                }
                Objects.requireNonNull(chatroomViewModel3);
                Intrinsics.checkNotNullParameter(chatroomStatus4, "<set-?>");
                chatroomViewModel3.setInitialChatroomStatus(chatroomStatus4);
                ChatroomViewModel chatroomViewModel4 = lantaRenWithServiceFragment.getChatroomViewModel();
                String userStatus3 = chatroomInformationModel.getUserStatus();
                UserStatus userStatus4;
                if (userStatus3 != null) {
                    userStatus4 = UserStatus.Companion.fromString(userStatus3);
                } else {
                    userStatus4 = UserStatus.Undefined.INSTANCE;
                }
                Objects.requireNonNull(chatroomViewModel4);
                Intrinsics.checkNotNullParameter(userStatus4, "<set-?>");
                chatroomViewModel4.setInitialServiceStatus(userStatus4);
                // Any last-id subscription is torn down whenever the service is not connected.
                if (lantaRenWithServiceFragment.getChatroomViewModel().isLastIdInFlight().get()) {
                    lantaRenWithServiceFragment.getChatroomViewModel().getLastIdLiveData().removeObserver(lantaRenWithServiceFragment.getIntObserver());
                    lantaRenWithServiceFragment.getChatroomViewModel().isLastIdInFlight().set(false);
                }
                // The toggle is always hidden when the service is not connected.
                lantaRenWithServiceFragment.getLantaRenViewModel().getChatroomToggleLiveData().postValue(Boolean.FALSE);
            }
            // Runs for every non-null update, connected or not, so the options button always
            // captures the newest service status. MoreOptionsClickListener uses that status to
            // decide whether to offer the chatroom enable or disable entry.
            String serviceStatus = chatroomInformationModel.getServiceStatus();
            EldaVikRevenueBinding eldaVikRevenueBinding = lantaRenWithServiceFragment.getBinding();
            // Throws if getBinding returns null, so an update must not arrive after the fragment's
            // binding is cleared.
            Intrinsics.checkNotNull(eldaVikRevenueBinding);
            eldaVikRevenueBinding.imageThree.setOnClickListener(new MoreOptionsClickListener(lantaRenWithServiceFragment, serviceStatus));
        }
    }
}
