package com.selrevel.refactor.model.repository.misabex

import com.selrevel.refactor.model.data.api.dto.misabex.TalvodorEventBody

/**
 * Only talvodorId and value are set; other body fields keep their defaults.
 */
suspend fun SoundclipRepository.postEventAdd(talvodorId: String, value: String) = api.addTalvodorEvent(
    TalvodorEventBody(talvodorId = talvodorId, value = value)
)
