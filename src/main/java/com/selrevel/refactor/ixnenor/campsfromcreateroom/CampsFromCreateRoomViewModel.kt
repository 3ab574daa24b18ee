/*
 * Loads camps through the use case on viewModelScope and publishes the result as a CampsUiState on
 * uiState, while selectedCamp holds the camp the user picks. Each getCamps call launches one
 * request and sets uiState once on a success or error status. Any other status leaves the previous
 * value in place.
 */
package com.selrevel.refactor.ixnenor.campsfromcreateroom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.CampsUseCase
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampsResponse
import kotlinx.coroutines.launch

class CampsFromCreateRoomViewModel(
    private val getCampsUseCase: CampsUseCase
) : ViewModel() {

    sealed class CampsUiState {
        data class Success(val response: ArrayList<Camp>) : CampsUiState()
        data class Error(val message: String) : CampsUiState()
        object Empty : CampsUiState()
    }

    val uiState = MutableLiveData<CampsUiState>()
    val selectedCamp = MutableLiveData<Camp>()

    fun getCamps() = viewModelScope.launch {
        val response = getCampsUseCase.getCamps("", 1, 1)
        // Status ordinal 0 is success, 1 is error; other states are ignored
        when (response.status.ordinal) {
            0 -> {
                // A null data payload or a null camps list both become Error, using an empty
                // string when the response has no message.
                val camps = (response.data as CampsResponse?)?.camps
                if (camps != null) {
                    uiState.value = if (camps.isEmpty()) CampsUiState.Empty else CampsUiState.Success(camps)
                } else {
                    uiState.value = CampsUiState.Error(response.message ?: "")
                }
            }
            1 -> uiState.value = CampsUiState.Error(response.message!!)
            else -> Unit
        }
    }
}
