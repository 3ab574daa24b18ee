/*
 * Polls the verification status until the calling coroutine is cancelled. Every 20 seconds it
 * launches a check in viewModelScope without waiting for it, and the first check starts at once.
 */
package com.selrevel.refactor.welcome.emailverification

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun startEmailValidationCheck(viewModel: EmailVerificationViewModel) {
    viewModel.apply {
        while (currentCoroutineContext().isActive) {
            viewModelScope.launch {
                checkEmailValidationStatus(viewModel)
            }
            delay(20000L)
        }
    }
}
