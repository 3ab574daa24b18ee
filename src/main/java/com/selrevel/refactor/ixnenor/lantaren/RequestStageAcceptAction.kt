/*
 * Runs when the user accepts a stage invitation. It announces the acceptance on the event bus and
 * asks the view model to move the session user to the stage. It then logs the acceptance to
 * Firebase Analytics, but only when the audio_logs remote-config flag is true.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class RequestStageAcceptAction(
    private val fragment: LantaRenWithServiceFragment,
    private val invitationId: Int?
) : () -> Unit {

    override fun invoke() {
        fragment.eventBusMediator.sendMoveToStageAccepted()
        fragment.lantaRenViewModel.moveToStage(fragment.getSessionUser().id)


        // Log accepted stage request.
        val bundle = Bundle()
        bundle.putString("room_id", fragment.getRoom().name)
        // The invitation_id key is left out of the bundle when no id was given.
        if (invitationId != null)
            bundle.putInt("invitation_id", invitationId)

        if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")
        )
            Firebase.analytics
                .logEvent("audio_user_move_to_stage_accept", bundle)
    }
}
