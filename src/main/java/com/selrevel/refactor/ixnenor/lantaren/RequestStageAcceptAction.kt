package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import app.helpers.common.AppHelpers
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Positive button of the stage invitation. It notifies the mediator, moves the session user to
 * stage, and then logs the acceptance.
 */
class RequestStageAcceptAction(
    private val fragment: LantaRenWithServiceFragment,
    private val invitationId: Int?
) : () -> Unit {

    override fun invoke() {
        fragment.eventBusMediator.onStageRequestAccepted()
        fragment.lantaRenViewModel.moveToStage(fragment.sessionUser.id)


        // Log accepted stage request.
        val bundle = Bundle()
        bundle.putString("room_id", fragment.room.name)
        // With no invitation id, the bundle carries only room_id.
        if (invitationId != null)
            AppHelpers.putIntegerInBundle(
                invitationId,
                bundle,
                "invitation_id"
            )

        // The event is sent only when this flag check returns true.
        if (AppHelpers.readBooleanFlag(
                "audio_user_move_to_stage_accept", "event", bundle, "bundle", "getInstance()", "audio_logs"
            )
        )
            Firebase.analytics
                .logEvent("audio_user_move_to_stage_accept", bundle)
    }
}
