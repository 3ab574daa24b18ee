package com.selrevel.refactor.model.repository.misabex

import app.repo.soundclip.SoundclipRepository
import com.selrevel.refactor.model.data.api.dto.misabex.TalvodorEventBody

/**
 * Sends only the uniqueId; every other event field stays at its default.
 */
suspend fun SoundclipRepository.postEventMusicOpen(uniqueId: String) = api.openMusicEvent(
    TalvodorEventBody(uniqueId = uniqueId)
)
