/*
 * Sends a username change through the user repository and maps the API result to a
 * UsernameUpdateState published as LiveData.
 */
package com.selrevel.refactor.selrevel.username

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.messaging.AppPreferences
import app.di.UserStore
import app.username.listeners.UsernameUpdateState
import com.selrevel.refactor.model.repository.selrevel.user.updateUsernameRequest
import com.selrevel.networking.model.ApiResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UpdateUsernameViewModel @Inject constructor(
    private val updateUserUseCase: UserStore,
    val serviceManager: AppPreferences
) : ViewModel() {

    /**
     * mutableState is written only by updateUsername; state exposes the same object as read-only
     * LiveData.
     */
    val mutableState = MutableLiveData<UsernameUpdateState>()
    val state: LiveData<UsernameUpdateState> = mutableState

    fun updateUsername(username:String){
        // The request runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch {
            val result = updateUserUseCase.userRepository.updateUsernameRequest(username)
            when(result.status){
                ApiResource.Status.SUCCESS -> {
                    // postValue is used so the update is delivered to observers on the main
                    // thread.
                    mutableState.postValue(UsernameUpdateState.SuccessState)
                }
                ApiResource.Status.ERROR -> {
                    mutableState.postValue(UsernameUpdateState.OnFailedToUpdateUsername(result.message))
                }
                else -> {}
            }
        }
    }
}
