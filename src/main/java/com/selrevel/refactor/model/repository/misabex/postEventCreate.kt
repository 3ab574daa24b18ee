package com.selrevel.refactor.model.repository.misabex

import app.repo.soundclip.SoundclipRepository
import com.selrevel.refactor.model.data.api.dto.misabex.TalvodorEventBody

/**
 * The trimmed range (start and end, in seconds) may be null and passes through.
 */
suspend fun SoundclipRepository.postEventCreate(
    uniqueId: String,
    songId: String,
    start: Int?,
    end: Int?
) = api.createTalvodorEvent(
    TalvodorEventBody(
        uniqueId = uniqueId,
        songId = songId,
        start = start,
        end = end
    )
)
