/*
 * Asks leaveRoomUseCase to leave the given room and closes the screen whether the call succeeds or
 * fails. On success it reads the audience and stage counts from the LeaveRoomResponse. For each
 * count that equals 1, it logs the audio room custom event to Braze with both count parameters set
 * to that count. No event is posted for a status ordinal other than 0 or 1.
 */
package com.selrevel.refactor.ixnenor.lantaren

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel.UiEvent
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.LeaveRoomResponse
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.BrazeUtils

/**
 * Leave a room.
 */
internal suspend fun LantaRenViewModel.leaveRoom(roomId: String) {
    val event = BrazeUtils.Event.AUDIO_ROOM_EVENT
    val audioRoomsAudienceCount = BrazeUtils.Parameter.audio_rooms_audience_count
    val audioRoomsStageCount = BrazeUtils.Parameter.audio_rooms_stage_count
    // The result is untyped, so its data is cast to LeaveRoomResponse below; a null data gives
    // null, but data of any other type would throw.
    val result: ApiResource<*> = leaveRoomUseCase.leaveRoom(roomId)
    // Status ordinal 0 is success, 1 is error
    when (result.status.ordinal) {
        0 -> {
            // Closed is posted before any analytics, so a Braze call cannot delay or block
            // closing.
            _uiEvents.value = UiEvent.Closed
            val countAudio = (result.data as LeaveRoomResponse?)?.success?.countUserAudioRoomAudience
            countAudio?.let { count ->
                if (count == 1) {
                    val brazeProperties = BrazeProperties()
                    brazeProperties.addProperty(audioRoomsAudienceCount.name, count)
                    brazeProperties.addProperty(audioRoomsStageCount.name, count)

                    Braze.getInstance(ApplicationState.instance.applicationContext)
                        .logCustomEvent(event.name, brazeProperties)
                }
            }
            // This check runs apart from the audience check, so if both counts are 1 the event is
            // logged twice.
            val countStage = (result.data as LeaveRoomResponse?)?.success?.countUserAudioRoomStage
            countStage?.let { count ->
                if (count == 1) {
                    val brazeProperties = BrazeProperties()
                    brazeProperties.addProperty(audioRoomsAudienceCount.name, count)
                    brazeProperties.addProperty(audioRoomsStageCount.name, count)

                    Braze.getInstance(ApplicationState.instance.applicationContext)
                        .logCustomEvent(event.name, brazeProperties)
                }
            }
        }
        1 -> _uiEvents.value = UiEvent.Closed
    }
}
