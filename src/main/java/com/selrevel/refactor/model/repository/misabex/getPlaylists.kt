package com.selrevel.refactor.model.repository.misabex

import app.repo.soundclip.SoundclipRepository

/**
 * Reads through misabexApi, not api, and suspends, so call it from a coroutine.
 */
suspend fun SoundclipRepository.getPlaylists() = getResult { misabexApi.getMisabexPlaylists() }
