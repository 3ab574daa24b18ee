package com.selrevel.refactor.model.repository.misabex

/**
 * Unlike the playlist calls, this goes through api rather than misabexApi.
 */
suspend fun SoundclipRepository.getTalvoDorSingleList(id: Int) = api.getTalvodorList(id)
