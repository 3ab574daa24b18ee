/*
 * Implements RaisedHandsApi by passing each raised-hand query for a room on to the injected
 * RaisedHandApi.
 */
package com.selrevel.refactor.model.repository.ixnenor.raisedhandusers

import app.repo.room.handraise.RaisedHandsApi
import api.endpoints.RaisedHandApi
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest

class RaisedHandUsersRepositoryImpl(val apiResource: RaisedHandApi) : BaseRepository(),
    RaisedHandsApi {

    override suspend fun getRaisedHands(roomId:String
    ): ApiResource<List<RaiseHandRequest>> {
        // The call runs inside getResult from BaseRepository, which yields the ApiResource
        // returned here.
        return getResult { apiResource.getRaisedHands(roomId) }
    }
}
