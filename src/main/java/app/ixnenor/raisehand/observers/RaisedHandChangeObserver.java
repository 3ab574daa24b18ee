/*
 * Reacts to raised-hand state events for the raise-hand dialog. Each event is read at most once,
 * and only two success states cause any action; every other state is ignored. For both of them the
 * observer re-posts the user's raised-hand entry when an id exists, sends event-bus signals, and
 * logs an analytics event when the remote-config flag is on. It then closes the dialog.
 */
package app.ixnenor.raisehand.observers;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsHelperKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.singleton.Holder;
import app.ui.support.Event;

import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandViewModel;
import com.selrevel.refactor.ixnenor.raisehanddialog.RaiseHandDialog;

public final class RaisedHandChangeObserver implements Observer<Event<RaisedHandViewModel.RaisedHandState>> {
    public final RaiseHandDialog dialog;

    public RaisedHandChangeObserver(RaiseHandDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onChanged(Event<RaisedHandViewModel.RaisedHandState> event) {
        RaiseHandDialog dialog2 = this.dialog;
        Intrinsics.checkNotNullParameter(dialog2, "this$0");
        // an event is consumed only once
        Object content = event.getContentIfNotHandled();
        // Content is null when the event was already handled, for example when a second observer
        // or a redelivery sees the same event, and then nothing happens.
        RaisedHandViewModel.RaisedHandState eventHandler = (RaisedHandViewModel.RaisedHandState) content;
        if (eventHandler != null) {
            if (eventHandler instanceof RaisedHandViewModel.RaisedHandState.SuccessIgnoreRaisedHand) {
                // The re-post is skipped when the user has no raised-hand id, but the rest of this
                // branch still runs.
                Integer raisedHandId = dialog2.getUser().getRaisedHandId();
                if (raisedHandId != null) {
                    dialog2.postRaisedHandUser(raisedHandId.intValue(), dialog2.getUser().getId(), dialog2.getUser().getName(), dialog2.getUser().getAvatar(), dialog2.getUser().getRealname());
                }
                Bundle bundle = new Bundle();
                bundle.putString("room_id", dialog2.getRoomName());
                Integer raisedHandId2 = dialog2.getUser().getRaisedHandId();
                if (raisedHandId2 != null) {
                    // The invitation id is only added when present, so a logged bundle can lack
                    // this key.
                    bundle.putInt("invitation_id", raisedHandId2);
                }
                bundle.putString("user_id", String.valueOf(dialog2.getUser().getId()));
                // Both branches log the same event name and differ only by this action value.
                bundle.putString("action", "cancel_raised_hand");
                if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                    AnalyticsHelperKt.getFirebaseAnalytics(Holder.INSTANCE).logEvent("audio_m_move_to_stage_send", bundle);
                }
                dialog2.getEventBusMediator().sendLowerHandUi(dialog2.getUser().getId());
                dialog2.dismiss();
            } else if (eventHandler instanceof RaisedHandViewModel.RaisedHandState.SuccessPromoteUser) {
                Integer raisedHandId3 = dialog2.getUser().getRaisedHandId();
                if (raisedHandId3 != null) {
                    dialog2.postRaisedHandUser(raisedHandId3.intValue(), dialog2.getUser().getId(), dialog2.getUser().getName(), dialog2.getUser().getAvatar(), dialog2.getUser().getRealname());
                }
                // Move-to-stage is sent before the hand-lowering signal, and both go out before
                // the dialog is dismissed.
                dialog2.getEventBusMediator().sendMoveToStage(String.valueOf(dialog2.getUser().getId()));
                dialog2.getEventBusMediator().sendLowerHandUi(dialog2.getUser().getId());
                Bundle bundle2 = new Bundle();
                bundle2.putString("room_id", dialog2.getRoomName());
                Integer raisedHandId4 = dialog2.getUser().getRaisedHandId();
                if (raisedHandId4 != null) {
                    bundle2.putInt("invitation_id", raisedHandId4);
                }
                bundle2.putString("user_id", String.valueOf(dialog2.getUser().getId()));
                bundle2.putString("action", "accept_raised_hand");
                if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                    AnalyticsHelperKt.getFirebaseAnalytics(Holder.INSTANCE).logEvent("audio_m_move_to_stage_send", bundle2);
                }
                // Dismissal comes last because every step above reads the user and room from the
                // dialog.
                dialog2.dismiss();
            }
        }
    }
}
