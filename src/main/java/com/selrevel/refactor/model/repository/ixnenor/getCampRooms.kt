package com.selrevel.refactor.model.repository.ixnenor

// Loads a page of the camp's rooms; the search query keeps its default.
suspend inline fun RoomRepositoryImpl.getCampRooms(
    campId: String,
    page: Int
) = api.getRooms(campId = campId, page = page)
