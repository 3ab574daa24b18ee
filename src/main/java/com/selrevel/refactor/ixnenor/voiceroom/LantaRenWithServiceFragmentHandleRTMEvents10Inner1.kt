/*
 * Shows the topic from the channel updates and stores it in the room. A null topic falls back to
 * the room's current topic, so nothing changes.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RtmChannelUpdates

class LantaRenWithServiceFragmentHandleRTMEvents10Inner1(
    private val fragment: LantaRenWithServiceFragment,
    private val updates: RtmChannelUpdates
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            updateTopic(updates.topic ?: getRoom().topic)
            getRoom().topic = updates.topic ?: getRoom().topic
        }
    }
}
