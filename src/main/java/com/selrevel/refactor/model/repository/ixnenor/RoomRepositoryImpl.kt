/*
 * Exposes room calls from RoomApi as suspend functions, each routed through the inherited
 * getResult so callers get an ApiResource rather than a raw response.
 */
package com.selrevel.refactor.model.repository.ixnenor

import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.IsExclusiveRoomResponse
import api.endpoints.RoomApi

class RoomRepositoryImpl(
    private val roomApi: RoomApi
) : BaseRepository() {
    suspend fun isExclusiveRoomUnlocked(roomId: String) :ApiResource<IsExclusiveRoomResponse>{
        return getResult { roomApi.isExclusiveRoomUnlocked(roomId) }
    }

    suspend fun unlockExclusiveRoom(roomId: String)=getResult {
        roomApi.unlockExclusiveRoom(roomId)
    }

    /**
     * Browsing and searching share getRooms: this one sends a category with null search, while
     * searchRooms sends the query with null category.
     */
    suspend fun getCampRooms(page:Int,categoryId: String) = getResult {
        roomApi.getRooms(category = categoryId, search = null, page = page)
    }

    suspend fun searchRooms(page:Int, query: String?) = getResult {
        roomApi.getRooms(category = null, search = query, page = page)
    }
}
