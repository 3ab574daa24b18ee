package com.selrevel.refactor.model.repository.ixnenor

// Loads a page of rooms matching the query; the camp id keeps its default.
suspend inline fun RoomRepositoryImpl.searchRooms(
    query: String,
    page: Int
) = api.getRooms(query = query, page = page)
