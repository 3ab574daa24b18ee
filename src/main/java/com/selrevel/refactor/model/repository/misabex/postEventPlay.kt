package com.selrevel.refactor.model.repository.misabex

import app.repo.soundclip.SoundclipRepository
import com.selrevel.refactor.model.data.api.dto.misabex.TalvodorEventBody

/**
 * Play events carry the played song's id; it is sent unchanged.
 */
suspend fun SoundclipRepository.postEventPlay(uniqueId: String, songId: String?) = api.playTalvodorEvent(
    TalvodorEventBody(uniqueId = uniqueId, songId = songId)
)
