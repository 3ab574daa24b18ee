package com.selrevel.refactor.welcome.forgotpassword

import app.di2.BaseViewModel
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The Compose forgot-password screen's view model: sendForgotPasswordEMail asks the user repository for the reset
 * mail and [uiState] carries the outcome, null until the first request.
 */
class ForgotPasswordViewModel(
    val repository: UserRepositoryImpl
) : BaseViewModel() {

    private val _uiState = MutableStateFlow<ForgotPasswordUIState?>(null)
    val uiState: StateFlow<ForgotPasswordUIState?> = _uiState.asStateFlow()

    fun updateState(state: ForgotPasswordUIState) {
        _uiState.value = state
    }
}
