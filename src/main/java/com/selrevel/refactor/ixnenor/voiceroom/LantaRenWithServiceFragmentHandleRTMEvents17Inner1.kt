/*
 * Replaces the view model's room with the fetched Room and takes its name as the channel name. It
 * then sets uiEvents to JoinRoom with the room's raise-hand status, and right after to Reconnected
 * with that same room, so Reconnected is the value left in place.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

import com.selrevel.refactor.model.data.api.dto.ixnenor.Room

class LantaRenWithServiceFragmentHandleRTMEvents17Inner1(
    private val fragment: LantaRenWithServiceFragment,
    private val response: Room
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            lantaRenViewModel.run {
                this.room = response
                channelName = response.name
                uiEvents.value = LantaRenViewModel.UiEvent.JoinRoom(response.raise_hand_status)
                uiEvents.value = LantaRenViewModel.UiEvent.Reconnected(this.room)
            }
        }
    }
}
