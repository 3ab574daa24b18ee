package com.selrevel.refactor.ixnenor

import app.core.features.directvoice.DirectVoiceViewEvent
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/**
 * Callable that, when invoked, sets the given user's muted flag from the captured event's
 * isHighlighted value.
 */
private class HandleMessageMuteAction(
    private val event: DirectVoiceViewEvent
) : (AgoraUser) -> Unit {
    override fun invoke(user: AgoraUser) {
        user.muted = event.isHighlighted
    }

}
