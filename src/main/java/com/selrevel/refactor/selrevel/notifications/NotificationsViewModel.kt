/*
 * Sets the inherited message on creation and runs readAllNotifications on its injected dependency
 * inside viewModelScope, so the work is cancelled when the view model is cleared.
 */
package com.selrevel.refactor.selrevel.notifications

import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.di.NotificationsViewModelFactory
import kotlinx.coroutines.launch

class NotificationsViewModel(
    val readAllNotificationsUseCase: NotificationsViewModelFactory,
    ) : BaseViewModel() {

    init {
        message = "This is notifications Fragment"
    }

    // Помечает все уведомления прочитанными
    fun readAllNotifications() {
        viewModelScope.launch {
            readAllNotificationsUseCase.readAllNotifications()
        }
    }
}
