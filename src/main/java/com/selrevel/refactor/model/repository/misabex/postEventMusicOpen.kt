package com.selrevel.refactor.model.repository.misabex

import com.selrevel.refactor.model.data.api.dto.misabex.TalvodorEventBody

/**
 * Sends only the talvodorId; every other event field stays at its default.
 */
suspend fun SoundclipRepository.postEventMusicOpen(talvodorId: String) = api.openMusicEvent(
    TalvodorEventBody(talvodorId = talvodorId)
)
