package com.selrevel.refactor.model.repository.misabex

import com.selrevel.refactor.model.data.api.dto.misabex.TalvodorEventBody

/**
 * Both song counts may be null and pass through. duration and cutFrom are always sent as 0,
 * because (0.0).toInt() is 0.
 */
suspend fun SoundclipRepository.postEventCreate(
    talvodorId: String,
    value: String,
    numberOfSongs: Int?,
    numberOfContributedSongs: Int?
) = api.createTalvodorEvent(
    TalvodorEventBody(
        talvodorId = talvodorId,
        value = value,
        numberOfSongs = numberOfSongs,
        numberOfContributedSongs = numberOfContributedSongs,
        duration = (0.0).toInt(),
        cutFrom = (0.0).toInt()
    )
)
