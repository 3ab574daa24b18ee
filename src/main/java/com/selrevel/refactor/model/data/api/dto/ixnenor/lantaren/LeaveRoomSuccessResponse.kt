/*
 * Counts of the user's audio rooms by role, returned on leave. Each count stays 0 when its key is
 * absent.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName
class LeaveRoomSuccessResponse {
    @SerializedName("user_audio_rooms_created_count")
    var countUserAudioRoomCreated: Int = 0
    @SerializedName("user_audio_rooms_stage_count")
    var countUserAudioRoomStage: Int = 0
    @SerializedName("user_audio_rooms_audience_count")
    var countUserAudioRoomAudience: Int = 0
}
