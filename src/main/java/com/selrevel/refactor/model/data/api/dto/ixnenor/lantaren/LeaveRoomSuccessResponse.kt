package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import t.q.e.q.b

/**
 * Each count starts at 0, so a missing key reads the same as a real zero.
 */
class LeaveRoomSuccessResponse {
    @b("user_audio_rooms_created_count")
    var countUserAudioRoomCreated: Int = 0
    @b("user_audio_rooms_stage_count")
    var countUserAudioRoomStage: Int = 0
    @b("user_audio_rooms_audience_count")
    var countUserAudioRoomAudience: Int = 0
}
