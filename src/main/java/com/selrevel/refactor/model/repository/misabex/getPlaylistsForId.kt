/*
 * Suspending lookup of playlists for an id, read through misabexApi and wrapped by getResult.
 */
package com.selrevel.refactor.model.repository.misabex

import app.repo.soundclip.SoundclipRepository

suspend fun SoundclipRepository.getPlaylistsForId(id: Int) = getResult { misabexApi.getMisabexPlaylist(id) }
