/*
 * Loads revenue data through the use case's repository inside viewModelScope and publishes the
 * results as LiveData. Each request turns on the inherited isLoading flag, waits for the
 * repository, then turns the flag off on success or error. getRevenueShareContent fills
 * revenueShareContent, and refresh fills revenueInfo.
 */
package com.selrevel.refactor.revenue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.RevenueUseCase
import app.di2.BaseViewModel
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueResponse
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueShareContent
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueShareContentResponse
import kotlinx.coroutines.launch

class RevenueViewModel(val useCase: RevenueUseCase) : BaseViewModel() {

    /**
     * Starts in the not-loading state, so observers see false before any request is made.
     */
    init {
        isLoading.value = false
    }
    val revenueInfo = MutableLiveData<RevenueResponse>()
    val revenueShareContent = MutableLiveData<RevenueShareContent>()

    fun getRevenueShareContent() {
        viewModelScope.launch {
            isLoading.value = true
            val resource = useCase.revenueRepository.getRevenueShareContent()
            when (resource.status) {
                ApiResource.Status.SUCCESS -> {
                    isLoading.value = false
                    // The payload is cast to the share-content response and its inner data is
                    // published; a null payload publishes null.
                    revenueShareContent.value = (resource.data as RevenueShareContentResponse?)?.data
                }

                ApiResource.Status.ERROR -> {
                    // On error only the loading flag is cleared, so the LiveData keeps whatever
                    // value it held before.
                    isLoading.value = false
                }

                else -> {

                }
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            isLoading.value = true
            val resource = useCase.revenueRepository.getRevenue()
            when (resource.status) {
                ApiResource.Status.SUCCESS -> {
                    isLoading.value = false
                    revenueInfo.value = resource.data
                }

                ApiResource.Status.ERROR -> {
                    isLoading.value = false
                }

                else -> {}
            }
        }
    }
}
