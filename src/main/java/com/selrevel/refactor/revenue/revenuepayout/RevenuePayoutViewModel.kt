/*
 * Keeps a paged list of revenue payouts, fetched through a cursor held in nextPageId and filtered
 * by filterQuery. getRevenuePayout starts over after an optional delay, and getMoreRevenuePayout
 * appends the next page. Both collect the same one-page flow into payouts. They share loadJob, so
 * a fresh load cancels a running one.
 */
package com.selrevel.refactor.revenue.revenuepayout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.RevenueUseCase
import app.di2.BaseViewModel
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.revenue.RevenuePayoutDetailsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RevenuePayoutViewModel(
    private val useCase: RevenueUseCase
) : BaseViewModel() {

    private var loadJob: Job? = null

    var payouts: MutableList<RevenuePayoutDetailsData> = arrayListOf()
    val isEmpty = MutableLiveData(false)
    val hasError = MutableLiveData<Boolean>()
    /**
     * A null value ends paging. The flow then returns without calling the repository, so a later
     * getMoreRevenuePayout adds nothing.
     */
    var nextPageId: String? = ""
    var filterQuery: MutableLiveData<String> = MutableLiveData("")

    init {
        getRevenuePayout(0L)
    }

    fun getRevenuePayout(delayMillis: Long) {
        // Only an active job is cancelled. Its isEmpty flag is cleared so the old state does not
        // show while the new load waits.
        loadJob?.apply {
            if (isActive) {
                cancel()
                isEmpty.postValue(false)
            }
        }
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            delay(delayMillis)
            // The list and cursor are reset only after the delay, inside the new job. A job
            // cancelled during its delay therefore leaves the current list untouched.
            payouts = arrayListOf()
            nextPageId = ""
            getRevenuePayoutFlow()
                .onStart {
                    isLoading.postValue(true)
                    isEmpty.postValue(false)
                }
                .onCompletion {
                    isLoading.postValue(false)
                    hasError.postValue(true)
                }
                .collect {
                    payouts.add(it)
                }

        }
    }

    // Loads the page at nextPageId, advances the cursor and emits each payout of that page.
    private fun getRevenuePayoutFlow() = flow {
        if (nextPageId == null) return@flow
        val result = useCase.revenueRepository.getRevenuePayoutDetails(
            filterQuery.value ?: "",
            nextPageId ?: ""
        )
        if (result.status == ApiResource.Status.SUCCESS) {
            // The cursor moves only on SUCCESS. Any other status leaves it in place, so the same
            // page can be requested again.
            result.data?.nextPageId.apply {
                nextPageId = this
            }
            // This is true only when no payouts are held yet and this page came back empty.
            isEmpty.postValue(payouts.isEmpty() && result.data?.data?.isEmpty() == true)
            result.data?.data?.forEach { emit(it) }
        }
    }

    fun getMoreRevenuePayout() {
        // This job is stored in loadJob, so getRevenuePayout cancels it; it is skipped while another load runs.
        if (loadJob?.isActive == true) return
        // Unlike the first load, this job launches without Dispatchers.IO, on viewModelScope's
        // default dispatcher.
        loadJob = viewModelScope.launch {
            getRevenuePayoutFlow()
                .onStart { isLoading.postValue(true) }
                .onCompletion {
                    isLoading.postValue(false)
                    hasError.postValue(true)
                }
                .collect {
                    payouts.add(it)
                }
        }
    }

}
