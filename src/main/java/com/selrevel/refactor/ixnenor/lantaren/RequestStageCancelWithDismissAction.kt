/*
 * Runs when a stage invitation dialog is dismissed rather than answered. Like the plain cancel, it
 * sends the denial on the event bus. It logs under its own event name, gated by the same
 * audio_logs flag.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class RequestStageCancelWithDismissAction(
    private val fragment: LantaRenWithServiceFragment,
    private val invitationId: Int?
) : () -> Unit {

    override fun invoke() {
        fragment.eventBusMediator.sendMoveToStageDenied()

        // Log Cancel with Dismiss invite to stage event.
        val bundle = Bundle()
        bundle.putString("room_id", fragment.getRoom().name)
        // A null id leaves the invitation_id key out of the bundle.
        if (invitationId != null)
            bundle.putInt("invitation_id", invitationId)
        if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")
        )
            Firebase.analytics
                .logEvent("audio_user_move_to_stage_cancel_with_dismiss", bundle)
    }
}
