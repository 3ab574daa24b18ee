package com.selrevel.refactor.model.repository.misabex

/**
 * Reads through misabexApi, not api, and suspends, so call it from a coroutine.
 */
suspend fun SoundclipRepository.getPlaylists() = misabexApi.getMisabexPlaylists()
