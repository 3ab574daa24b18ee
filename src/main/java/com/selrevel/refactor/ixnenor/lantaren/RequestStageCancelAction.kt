package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import app.helpers.common.AppHelpers
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Negative button of the stage invitation. It notifies the mediator but never moves the user, then
 * logs the cancellation.
 */
class RequestStageCancelAction(
    private val fragment: LantaRenWithServiceFragment,
    private val invitationId: Int?
) : () -> Unit {

    override fun invoke() {
        fragment.eventBusMediator.onStageRequestCancelled()

        // Log cancelled stage request.
        val bundle = Bundle()
        bundle.putString("room_id", fragment.room.name)
        // With no invitation id, invitation_id is left out.
        if (invitationId != null)
            AppHelpers.putIntegerInBundle(
                invitationId,
                bundle,
                "invitation_id"
            )
        // Logged only when the flag check returns true.
        if (AppHelpers.readBooleanFlag(
                "audio_user_move_to_stage_cancel", "event", bundle, "bundle", "getInstance()", "audio_logs"
            )
        )
            Firebase.analytics
                .logEvent("audio_user_move_to_stage_cancel", bundle)
    }
}
