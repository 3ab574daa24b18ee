package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import app.helpers.common.AppHelpers
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Neutral button. It makes the same mediator call as a plain cancel but logs under its own event
 * name.
 */
class RequestStageCancelWithDismissAction(
    private val fragment: LantaRenWithServiceFragment,
    private val invitationId: Int?
) : () -> Unit {

    override fun invoke() {
        fragment.eventBusMediator.onStageRequestCancelled()

        // Log Cancel with Dismiss invite to stage event.
        val bundle = Bundle()
        bundle.putString("room_id", fragment.room.name)
        if (invitationId != null)
            AppHelpers.putIntegerInBundle(
                invitationId,
                bundle,
                "invitation_id"
            )
        // Sent only when the flag check returns true.
        if (AppHelpers.readBooleanFlag(
                "audio_user_move_to_stage_cancel_with_dismiss", "event", bundle, "bundle", "getInstance()",
                "audio_logs"
            )
        )
            Firebase.analytics
                .logEvent("audio_user_move_to_stage_cancel_with_dismiss", bundle)
    }
}
