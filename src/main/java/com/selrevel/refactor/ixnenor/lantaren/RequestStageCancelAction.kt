/*
 * Runs when the user declines a stage invitation. It sends the denial on the event bus. Only if
 * the audio_logs remote-config flag is true does it log a cancel event, carrying the room name and
 * the invitation id when there is one.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class RequestStageCancelAction(
    private val fragment: LantaRenWithServiceFragment,
    private val invitationId: Int?
) : () -> Unit {

    override fun invoke() {
        fragment.eventBusMediator.sendMoveToStageDenied()

        // Log cancelled stage request.
        val bundle = Bundle()
        bundle.putString("room_id", fragment.getRoom().name)
        if (invitationId != null)
            bundle.putInt("invitation_id", invitationId)
        if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")
        )
            Firebase.analytics
                .logEvent("audio_user_move_to_stage_cancel", bundle)
    }
}
