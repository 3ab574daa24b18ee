/*
 * Fetches the next page of rooms for a query as an extension on RoomViewModel, sharing its page
 * counter, endReached flag and viewState with search.
 */
package com.selrevel.refactor.ixnenor.listroom

import androidx.lifecycle.viewModelScope
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel.UiState2
import kotlinx.coroutines.launch

/**
 * The page advances before the request, so right after search loads page 1 this asks for page 2; a
 * failed request still keeps the advanced page.
 */
fun RoomViewModel.pageSearch(query: String) = viewModelScope.launch {
    page += 1
    val result = listRoomUseCase.roomRepository.run { getResult { api.getRooms("", query, page) } }
    // status ordinal: 0 = success, 1 = error
    when (result.status.ordinal) {
        1 -> viewState.value = UiState2.Error(result.message!!)
        0 -> {
            val roomsResponse = result.data!!
            // An empty page only sets endReached and leaves viewState unchanged.
            if (roomsResponse.rooms.isEmpty()) endReached = true else viewState.value = UiState2.SuccessPage(roomsResponse)
        }
    }
}
