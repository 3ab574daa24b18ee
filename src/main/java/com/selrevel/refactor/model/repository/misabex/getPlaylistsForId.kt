package com.selrevel.refactor.model.repository.misabex

/**
 * Same client as getPlaylists; the id is passed on unchanged, with no range check.
 */
suspend fun SoundclipRepository.getPlaylistsForId(id: Int) = misabexApi.getMisabexPlaylist(id)
