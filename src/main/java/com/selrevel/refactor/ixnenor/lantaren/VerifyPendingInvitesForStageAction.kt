package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class VerifyPendingInvitesForStageAction(
    private val fragment: LantaRenWithServiceFragment,
    private val requestName: String
) : () -> Unit {
    override fun invoke() {
        val roomName = fragment.sessionUser.raisedHandId
        fragment.runIfAttached(RequestStageDialogAction(fragment, requestName, roomName))

        fragment.lantaRenViewModel.targetUser?.isPendingInviteToStage()

        Bundle().apply {
            putString("room_id", fragment.room.name)
            // invitation_id is left out of the event when no hand is raised.
            fragment.sessionUser.raisedHandId?.let { putInt("invitation_id", it) }
            // The event is logged only while the audio_logs remote-config flag is on.
            if(FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                t.q.c.k.b.a.a(t.q.c.a0.a.a).a("audio_user_move_to_stage_receive", this)
            }
        }
        // The reset runs last because raisedHandId is still read above for the dialog and the
        // event fields.
        if (fragment.sessionUser.raisedHandId != null) {
            fragment.resetRaiseHand()
        }
    }
}
