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
    private val serviceManager: AppPreferences
) : ViewModel() {

    /**
     * Only this class writes the state; the view gets the read-only result.
     */
    private val mutableResult = MutableLiveData<ViewState>()
    val result: LiveData<ViewState> = mutableResult

    fun updatePassword(password: String) {
        viewModelScope.launch {
            val request =
                updateUserUseCase.userRepository.updatePassword(password)

            // Any status other than SUCCESS or ERROR leaves the previous state as it was.
            // Setting value directly works because viewModelScope runs on the main thread.
            when (request.status) {
                Status.SUCCESS -> {
                    serviceManager.setPassword(password)
                    mutableResult.value = ViewState.Loading
                }

                Status.ERROR -> {
                    mutableResult.value = ViewState.Error(request.message ?: "")
                }

                else -> {}
            }
        }
    }
}
