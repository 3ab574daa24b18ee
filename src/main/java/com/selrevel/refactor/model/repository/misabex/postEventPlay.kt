package com.selrevel.refactor.model.repository.misabex

import com.selrevel.refactor.model.data.api.dto.misabex.TalvodorEventBody

/**
 * Play events carry a reaction next to value; both strings are sent unchanged.
 */
suspend fun SoundclipRepository.postEventPlay(talvodorId: String, value: String, reaction: String) = api.playTalvodorEvent(
    TalvodorEventBody(talvodorId = talvodorId, value = value, reaction = reaction)
)
