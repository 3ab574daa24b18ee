/*
 * Loads a room's love history through LoveHistoryUseCase and publishes the outcome as a UiState2
 * on an ObservableEventLiveData. Each call to getLoveHistory first emits Loading, then maps the
 * response status. A successful response becomes Empty or Success, and an error becomes Error. Any
 * other status leaves Loading as the last value.
 */
package com.selrevel.refactor.ixnenor.lovehistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource.Status
import app.lantaren.listeners.ObservableEventLiveData
import app.di.LoveHistoryUseCase
import com.selrevel.refactor.model.data.api.dto.ixnenor.lovehistory.LoveHistoryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoveHistoryViewModel(
    private val roomLoveHistoryUseCase: LoveHistoryUseCase
) : ViewModel() {
    val uiState = ObservableEventLiveData<UiState2>()

    /**
     * Launched on the Main dispatcher so uiState.value can be assigned directly; the returned Job
     * is not kept.
     */
    fun getLoveHistory(roomName: String) = viewModelScope.launch(Dispatchers.Main) {
        uiState.value = UiState2.Loading
        val response = roomLoveHistoryUseCase.invoke(roomName)

        when (response.status) {
            Status.SUCCESS -> {
                // A successful response with zero users becomes Empty instead of a Success holding
                // an empty list.
                if (response.data!!.users.isEmpty()) {
                    uiState.value = UiState2.Empty
                } else {
                    uiState.value = UiState2.Success(data = response.data!!)
                }
            }
            Status.ERROR -> {
                uiState.value = UiState2.Error(
                    message = response.message!!
                )
            }
            else -> {
            }
        }
    }

    sealed class UiState2 {

        object Loading : UiState2()

        object Empty : UiState2()

        data class Success(
            val data: LoveHistoryResponse
        ) : UiState2()

        data class Error(
            val message: String
        ) : UiState2()
    }
}
