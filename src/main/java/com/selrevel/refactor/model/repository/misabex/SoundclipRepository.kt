/*
 * Fetches playlists, either all of them or those for one id, from MisabexApi, with each call
 * wrapped in getResult inherited from BaseRepository.
 */
package com.selrevel.refactor.model.repository.misabex

import com.selrevel.networking.base.BaseRepository
import api.endpoints.MisabexApi

class SoundclipRepository(
    private val api: MisabexApi
) : BaseRepository() {

    suspend fun getPlaylists() = getResult { api.getMisabexPlaylists() }

    suspend fun getPlaylistsForId(id:Int) = getResult { api.getMisabexPlaylist(id) }

}
