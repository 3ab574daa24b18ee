/*
 * Loads revenue details page by page from the repository into an in-memory list and exposes
 * loading, empty, balance and content state as LiveData. Both loaders share one flow, which reads
 * the query options and nextPageId when it runs and writes back nextPageId, totalBalance and
 * isEmpty. getRevenueDetails clears the list and starts from the first page, while
 * getMoreRevenueDetails appends the next page. The init block starts the first load immediately.
 */
package com.selrevel.refactor.revenue.revenuedetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.RevenueUseCase
import app.di2.BaseViewModel
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueDetailsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RevenueDetailsViewModel(private val useCase: RevenueUseCase) : BaseViewModel() {

    private var detailsJob: Job? = null
    /**
     * The list is replaced on each reload and appended to from IO coroutines; observers learn of
     * changes only through isFinished.
     */
    var details: MutableList<RevenueDetailsData> = ArrayList()

    val isFinished = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData(false)
    /**
     * An empty string requests the first page, and null makes the flow return without calling the
     * repository.
     */
    var nextPageId: String? = ""
    val isRefreshing = MutableLiveData(false)
    val showContent = MutableLiveData(false)

    // views
    var totalBalance = MutableLiveData<Double>()
    // query options
    var filter = MutableLiveData("")
    var query = MutableLiveData("")
    var period = MutableLiveData("month")
    var unit = MutableLiveData("month")
    var category = MutableLiveData("")
    var sort = MutableLiveData("")
    var keyword = MutableLiveData("")

    // screen state: the tab it opened on ("0" all, "1" loves, "2" subscriptions), whether the
    // filter sheet is open, and the filter choices pending until applied to period and sort
    val tab = MutableLiveData<String?>()
    val searchActive = MutableLiveData(false)
    val selectedPeriod = MutableLiveData("month")
    val selectedType = MutableLiveData("")

    init {
        getRevenueDetails(0L)
    }

    fun getRevenueDetails(delay: Long) {
        // Cancelling the running reload keeps two reloads from both clearing and filling the same
        // list.
        if (detailsJob?.isActive == true) {
            detailsJob?.cancel()
            isEmpty.postValue(false)
        }

        detailsJob = viewModelScope.launch(Dispatchers.IO) {
            // Because the reset comes after the delay, a new call made during the delay cancels
            // this job before it clears anything.
            delay(delay)
            details = ArrayList()
            nextPageId = ""
            getRevenueDetailsFlow().onStart {
                isLoading.postValue(true)
                isEmpty.postValue(false)
            }.onCompletion {
                isLoading.postValue(false)
                isFinished.postValue(true)
                // ui delay
                delay(500)
                showContent.postValue(true)
            }.collect { data ->
                details.add(data)
            }
        }
    }

    // paging - infinite list
    fun getMoreRevenueDetails() {
        // This leaves the list and nextPageId as they are, so the page it fetches is added to the
        // end of the list.
        viewModelScope.launch(Dispatchers.IO) {
            getRevenueDetailsFlow().onStart {
                isLoading.postValue(true)
            }.onCompletion {
                isLoading.postValue(false)
                isFinished.postValue(true)
            }.collect { data ->
                details.add(data)
            }
        }
    }

    private fun getRevenueDetailsFlow(): Flow<RevenueDetailsData> = flow {
        if (nextPageId == null) return@flow
        val res = useCase.revenueRepository.getRevenueDetails(
                period.value ?: "",
                query.value ?: "",
                category.value ?: "",
                sort.value ?: "",
                nextPageId ?: ""
        )
        // Any status other than SUCCESS emits nothing and leaves nextPageId unchanged, so the same
        // page is requested again next time.
        when (res.status) {
            ApiResource.Status.SUCCESS -> {
                val data = res.data
                nextPageId = data?.nextPageId
                totalBalance.postValue(data?.relationships?.totalBalance)
                // This is set for each page fetched, so an empty later page also sets it to true.
                isEmpty.postValue(data?.data?.isEmpty())

                data?.data?.forEach { emit(it) }
            }
            else -> Unit
        }
    }
}
