/*
 * Loads the current notification settings and sends setting changes through the injected
 * NotificationsProvider, exposing the results as LiveData. The load starts once, when the view
 * model is created, and a successful result goes to settings. Each update call starts its own
 * coroutine, and a successful result goes to updatedSettings. An error status is only logged, and
 * any other status is ignored, so neither value changes.
 */
package com.selrevel.refactor.selrevel.settings

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.di.NotificationsProvider
import com.selrevel.datasource.api.data.notifications.NotificationsData
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.notifications.ResponseNotificationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
        private val notificationsSettingsUseCase: NotificationsProvider
) : BaseViewModel() {
    private val logTag = "NOTIFICATION_SETTINGS_VIEWMODEL"

    val settings = MutableLiveData<NotificationsData>()
    val updatedSettings = MutableLiveData<NotificationsData>()

    init {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            val notificationSettings = notificationsSettingsUseCase.notifications
                    .getNotificationSettings()
            when (notificationSettings.status) {
                // Posts only when the status is SUCCESS and both the response and its inner data
                // are non-null.
                ApiResource.Status.SUCCESS -> (notificationSettings.data as ResponseNotificationSettings?)?.data?.let {
                    settings.postValue(
                            it
                    )
                }
                ApiResource.Status.ERROR -> Log.d(logTag, "ERROR")
                else -> {}
            }
        }
    }

    fun updateNotificationSettings(data: HashMap<String, Int>) {
        // Calls are not serialized, so with two quick toggles updatedSettings ends up holding
        // whichever response arrives last.
        viewModelScope.launch {
            val notificationSettings = notificationsSettingsUseCase.notifications
                    .updateNotificationSettings(
                            data
                    )
            when (notificationSettings.status) {
                // postValue hands the value to the main thread, so if two values are posted before
                // it runs, observers see only the later one.
                ApiResource.Status.SUCCESS -> (notificationSettings.data as ResponseNotificationSettings?)?.data?.let { updatedSettings.postValue(it) }
                ApiResource.Status.ERROR -> Log.d(logTag, "ERROR")
                else -> {}
            }
        }
    }
}
