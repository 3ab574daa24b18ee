/*
 * Loads notifications page by page through LiveData, with the first load started when the view
 * model is created. Each getNotifications call fetches the page held in currentPage and then
 * advances it. A successful response adds that page to an accumulating list, posts only that page
 * to observers and recomputes totalPages from the reported total. readNotification runs on its own
 * and reports one read request's outcome through a fresh LiveData.
 */
package com.selrevel.refactor.selrevel.notifications.notificationstab

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.di.NotificationsHolder
import app.di.OptionsRoomProvider
import app.di.LantaRenSpeakerUseCase
import com.selrevel.datasource.api.data.notifications.NotificationsData
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.selrevel.notifications.NotificationsResponse
import kotlinx.coroutines.launch
import kotlin.math.ceil

class NotificationsTabViewModel(
    private val notificationsUseCase: NotificationsHolder,
    leaveRoomUseCase: LantaRenSpeakerUseCase,
    endRoomUseCase: OptionsRoomProvider,
) :
    BaseViewModel() {

    var currentPage = 1
    var requestCount = 0
    var totalPages: Int? = null
    private val logTag = "NOTIFVIEWMODEL"
    /**
     * Holds every page loaded so far, but only decides emptyState, while notificationsLiveData
     * receives one page at a time.
     */
    private val notifications = ArrayList<NotificationsData>()
    var notificationsLiveData = MutableLiveData<ArrayList<NotificationsData>>(ArrayList())
    var emptyState = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch { getNotifications() }
    }

    suspend fun getNotifications() {
        if (totalPages != null) {
            if (currentPage > totalPages!!)
                return
        }
        // Until a successful response sets totalPages, each call goes back to page 1, so a failed
        // first request is retried from the start rather than from page 2.
        if (totalPages == null) currentPage = 1

        isLoading.postValue(true)

        // The post-increment requests the current page and leaves currentPage pointing at the next
        // one.
        val request = notificationsUseCase.notifications.getNotifications(currentPage++)

        isLoading.postValue(false)
        when (request.status) {
            Status.SUCCESS -> {
                val list = ArrayList<NotificationsData>()
                val response = request.data as NotificationsResponse?
                response?.let {
                    list.addAll(it.data)
                    notifications.addAll(it.data)
                    notificationsLiveData.postValue(list)
                    // Notifications are paged ten at a time
                    totalPages = ceil(response.metaData.total.toDouble() / 10).toInt()
                    emptyState.value = notifications.isEmpty()
                }
            }
            Status.ERROR -> Log.d(logTag, "ERROR")
            else -> {}
        }
    }

    /**
     * Each call returns a new LiveData. It stays unset when the status is neither SUCCESS nor
     * ERROR.
     */
    fun readNotification(id: Int): LiveData<Boolean> {
        val isReadSuccess = MutableLiveData<Boolean>()
        viewModelScope.launch {

            val response = notificationsUseCase.notifications.readNotification(id)
            when (response.status) {
                Status.SUCCESS -> isReadSuccess.postValue(true)
                Status.ERROR -> {
                    Log.d(logTag, "ERROR"); isReadSuccess.postValue(false)
                }
                else -> {}
            }
        }
        return isReadSuccess
    }
}
