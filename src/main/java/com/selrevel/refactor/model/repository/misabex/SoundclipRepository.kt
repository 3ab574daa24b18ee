/*
 * Fetches playlists, either all of them or those for one id, from SoundclipApi, with each call
 * wrapped in getResult inherited from BaseRepository.
 */
package com.selrevel.refactor.model.repository.misabex

import com.selrevel.networking.base.BaseRepository
import unnamed.SoundclipApi

class SoundclipRepository(
    private val api: SoundclipApi
) : BaseRepository() {

    suspend fun getPlaylists() = getResult { api.getPlaylists() }

    suspend fun getPlaylistsForId(id:Int) = getResult { api.getPlaylistsForId(id) }

}
