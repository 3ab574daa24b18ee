/*
 * Offers two room actions over RoomApi, each wrapped in getResult.
 */
package com.selrevel.refactor.model.repository.directvoice.optionsroom

import api.endpoints.RoomApi
import app.repo.room.options.OptionsRoomRepository
import com.selrevel.networking.base.BaseRepository

/**
 *All network related calls are handled in this class.
 * */

class OptionsRoomRepositoryImpl(
    private val api : RoomApi,
) : BaseRepository(), OptionsRoomRepository
{

    // Deleting a room calls the leaveRoom endpoint with the same id.
    suspend fun deleteRoom(id: String) = getResult {
        api.leaveRoom(id)
    }
    // Only the id is sent, so the new room type is not chosen here.
    suspend fun makeRoomPublic(id: String) = getResult {
        api.updateRoomType(id)
    }
}
