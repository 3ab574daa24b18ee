package com.selrevel.refactor.welcome.login

import app.di.UserProvider
import app.di2.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * The Compose log-in screen's view model: [login] sends the credentials through the user repository
 * (performLoginRequest) and [state] carries the outcome, null until the first attempt.
 */
class LogInViewModel(
    val authUseCase: UserProvider
) : BaseViewModel() {

    val statusFlow = MutableStateFlow<LoginUIState?>(null)
    val state: StateFlow<LoginUIState?> = statusFlow.asStateFlow()

    fun login(email: String, password: String) {
        viewModelScope.launch {
            statusFlow.value = LoginUIState.Loading
            performLoginRequest(email, password)
        }
    }

    fun emit(state: LoginUIState) {
        statusFlow.value = state
    }
}
