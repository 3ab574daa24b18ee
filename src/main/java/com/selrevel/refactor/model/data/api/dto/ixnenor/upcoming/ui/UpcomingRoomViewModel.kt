/*
 * Keeps the list of upcoming rooms and the current selection for a screen that observes its
 * lifecycle. Each onResume fetches rooms for the id given to setupOwnId, publishing Loading and
 * then Success on uiState, and picks the selection again. selectUpcomingRoom toggles the selection
 * and clearData resets it, and both publish the result through upcomingRoomSelected. If setupOwnId
 * has not run before the screen resumes, the fetch is made with "-1".
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.domain.GetUpcomingRoomUseCase
import com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.model.UpcomingRoom
import com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.model.UpcomingRoomResponse
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class UpcomingRoomViewModel(
    private val getUpcomingRoomUseCase: GetUpcomingRoomUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    private var upcomingRoomData: UpcomingRoomResponse? = null
    var itemSelected: UpcomingRoom? = null
        private set
    /**
     * Sent to the use case as a string, so 42 is sent as "42".
     */
    private var ownId: Int = -1
    val fromUpcomingRoomOption: AtomicBoolean = AtomicBoolean(false)

    private fun getUpcomingRooms() {
        viewModelScope.launch {
            // Loading is published before the request runs, so observers see it while the fetch is
            // in progress.
            _uiState.value = UpcomingRoomUiState.Loading
            val response = getUpcomingRoomUseCase.invoke(ownId.toString())
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    response.data?.let { data ->
                        if (data.data.isNotEmpty()) {
                            // The previous choice is kept by id when it is still in the list. If
                            // it is gone, for example id 7 is no longer listed, the first room is
                            // selected instead.
                            itemSelected = if (itemSelected != null)
                                data.data.firstOrNull { it.id == itemSelected!!.id } ?: data.data.first()
                            else data.data.first()
                            _upcomingRoomSelected.value = itemSelected
                        }
                        // An empty list still produces Success and leaves the current selection as
                        // it was. Null data publishes nothing, so uiState stays Loading.
                        upcomingRoomData = data
                        _uiState.value = UpcomingRoomUiState.Success(data.data)
                    }
                }
                else -> {
                    // Any status other than SUCCESS clears the selection but does not update
                    // uiState.
                    itemSelected = null
                    _upcomingRoomSelected.value = itemSelected
                }
            }
        }
    }

    fun clearData(){
        viewModelScope.launch{
            upcomingRoomData = null
            itemSelected = null
            _upcomingRoomSelected.postValue(itemSelected)
            // clearData also resets this flag, so it goes back to false together with the
            // selection.
            fromUpcomingRoomOption.set(false)
        }
    }

    sealed class UpcomingRoomUiState {
        object Loading : UpcomingRoomUiState()
        data class Success(
            val upcomingRooms: ArrayList<UpcomingRoom>
        ) : UpcomingRoomUiState()
    }

    val uiState: LiveData<UpcomingRoomUiState> get() = _uiState
    private val _uiState = MutableLiveData<UpcomingRoomUiState>()

    val upcomingRoomSelected: LiveData<UpcomingRoom?> get() = _upcomingRoomSelected
    private val _upcomingRoomSelected = MutableLiveData<UpcomingRoom?>(null)

    override fun onCreate(owner: LifecycleOwner) { }

    override fun onStart(owner: LifecycleOwner) { }

    /**
     * The fetch runs on every resume, so coming back to the screen refreshes the list and keeps
     * the chosen room when it can.
     */
    override fun onResume(owner: LifecycleOwner) {
        getUpcomingRooms()
    }

    override fun onPause(owner: LifecycleOwner) { }

    override fun onStop(owner: LifecycleOwner) { }

    override fun onDestroy(owner: LifecycleOwner) { }

    fun selectUpcomingRoom(upcomingRoom: UpcomingRoom) {
        viewModelScope.launch {
            // Selecting the already selected room clears the selection
            itemSelected = if (itemSelected != null && itemSelected!!.id == upcomingRoom.id) {
                null
            } else {
                upcomingRoom
            }
            _upcomingRoomSelected.value = itemSelected
        }
    }

    /**
     * Returns false when nothing is selected, because a null id never equals a String.
     */
    fun isItemSelected(id: String): Boolean = itemSelected?.id == id

    fun setupOwnId(id: Int) {
        ownId = id
    }

    fun thereIsAnItemSelected() = itemSelected != null
}
