package com.selrevel.refactor.selrevel.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.messaging.AppPreferences
import app.di.UserStore
import app.password.view.ViewState
import com.selrevel.networking.model.ApiResource.Status
import kotlinx.coroutines.launch

class UpdatePasswordViewModel(
    private val updateUserUseCase: UserStore,
    val serviceManager: AppPreferences
) : ViewModel() {

    /**
     * The screen's click listener posts the form checks here; the view observes the read-only result.
     */
    val state = MutableLiveData<ViewState>()
    val result: LiveData<ViewState> = state

    fun updatePassword(password: String) {
        viewModelScope.launch {
            val request =
                updateUserUseCase.userRepository.updatePassword(password)

            // Any status other than SUCCESS or ERROR leaves the previous state as it was.
            // Setting value directly works because viewModelScope runs on the main thread.
            when (request.status) {
                Status.SUCCESS -> {
                    serviceManager.setPassword(password)
                    state.value = ViewState.Success
                }

                Status.ERROR -> {
                    state.value = ViewState.Error(request.message ?: "")
                }

                else -> {}
            }
        }
    }
}
