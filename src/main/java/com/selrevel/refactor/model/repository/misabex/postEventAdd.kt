package com.selrevel.refactor.model.repository.misabex

import app.repo.soundclip.SoundclipRepository
import com.selrevel.refactor.model.data.api.dto.misabex.TalvodorEventBody

/**
 * Only uniqueId and songId are set; other body fields keep their defaults.
 */
suspend fun SoundclipRepository.postEventAdd(uniqueId: String, songId: String?) = api.addTalvodorEvent(
    TalvodorEventBody(uniqueId = uniqueId, songId = songId)
)
