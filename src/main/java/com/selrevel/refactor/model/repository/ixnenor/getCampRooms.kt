package com.selrevel.refactor.model.repository.ixnenor

import app.repo.room.RoomRepository

// Loads a page of the camp's rooms; the search query is left empty.
suspend inline fun RoomRepository.getCampRooms(
    campId: String,
    page: Int
) = getResult { api.getRooms(campId = campId, campName = "", page = page) }
