/*
 * Passes the room id to the API's loveRoom call and returns that call's result unchanged.
 */
package com.selrevel.refactor.model.repository.ixnenor

suspend inline fun RoomRepositoryImpl.unlockExclusiveRoom(
    roomId: String
) = api.loveRoom(roomId)
