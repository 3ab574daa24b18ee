package com.selrevel.refactor.model.repository.misabex

import app.repo.soundclip.SoundclipRepository

/**
 * Unlike the playlist calls, this goes through api rather than misabexApi.
 */
suspend fun SoundclipRepository.getTalvoDorSingleList(id: Int) = getResult { api.getTalvodorList(id) }
