/*
 * Handles a stage invitation for the session user. It shows the request dialog, optionally logs a
 * receive event, and clears a raised hand.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class VerifyPendingInvitesForStageAction(
    private val fragment: LantaRenWithServiceFragment,
    private val requestName: String
) : () -> Unit {
    override fun invoke() {
        // raisedHandId is read here, before resetRaiseHand runs below, so the dialog still gets
        // the current value.
        val roomName = fragment.getSessionUser().raisedHandId
        fragment.runIfAttached(ShowRequestStageDialogAction(fragment, requestName, roomName))

        fragment.lantaRenViewModel.targetUser?.isPendingInviteToStage()

        // The event is sent only when the remote config flag "audio_logs" is true. invitation_id
        // is added only when raisedHandId is non-null.
        Bundle().apply {
            putString("room_id", fragment.getRoom().name)
            fragment.getSessionUser().raisedHandId?.let { putInt("invitation_id", it) }
            if(FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                Firebase.analytics.logEvent("audio_user_move_to_stage_receive", this)
            }
        }
        if (fragment.getSessionUser().raisedHandId != null) {
            fragment.resetRaiseHand()
        }
    }
}
