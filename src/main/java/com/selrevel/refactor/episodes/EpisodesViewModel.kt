/*
 * Wraps the repository calls from the injected provider as LiveData for episodes, a single
 * episode, the user's plan and giving loves. Each method creates a fresh MutableLiveData, returns
 * it at once and fills it later from a coroutine in viewModelScope. A call that yields no data
 * leaves its LiveData without a value. Only getUserPlanData writes shared state, caching the loves
 * count in userLoves.
 */
package com.selrevel.refactor.episodes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.EpisodesGalreBexProvider
import app.di2.BaseViewModel
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.datasource.api.data.profile.UserStatusResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.galrebex.EpisodesResponse
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import kotlinx.coroutines.launch

class EpisodesViewModel(private val useCase: EpisodesGalreBexProvider) : BaseViewModel() {
    var query: String = ""
    /**
     * Holds 0 until getUserPlanData gets a successful response with data, then holds that
     * response's loves count.
     */
    var userLoves: Int? = 0

    fun getSingleEpisode(id: Int): LiveData<GalreBexResponse> {
        val result = MutableLiveData<GalreBexResponse>()
        // The coroutine is tied to the view model, so a pending request is dropped when the view
        // model is cleared.
        viewModelScope.launch {
            val response = useCase.galreBexRepository.getGalreBexById(id)
            if (response.data != null)
                result.value = response.data!!
        }
        return result
    }

    fun getEpisodes(
        name: String,
        page: Int,
        limit: Int
    ): LiveData<EpisodesResponse> {
        val result = MutableLiveData<EpisodesResponse>()
        viewModelScope.launch {
            val response = useCase.episodesRepositoryImpl.getSyvoViaByName(name, page, limit)
            // drop null entries from the episode list
            response.data?.let { it.data = ArrayList(it.data.filterNotNull()) }
            // The filtered list, not the raw one, is what observers receive.
            if (response.data != null)
                result.value = response.data!!
        }
        return result
    }

    fun getUserPlanData(): LiveData<UserStatusResponse.Success> {
        val result = MutableLiveData<UserStatusResponse.Success>()
        viewModelScope.launch {
            val planData = useCase.episodesRepositoryImpl.getUserPlan()
            if (planData.status == ApiResource.Status.SUCCESS) {
                (planData.data as UserStatusResponse.Success?)?.let {
                    result.value = it
                    userLoves = it.data.attributes.loves
                    it.data.attributes.subscriptionsAvailable
                    it.data.attributes.subscriptionTotal
                }
            }
        }
        return result
    }

    fun postLovesToUnlockContentFbplus(
        idToLove: Int,
        lovesR: Int,
        onSuccess: (() -> Unit)? = null
    ): LiveData<LovesResponse> {
        val result = MutableLiveData<LovesResponse>()
        viewModelScope.launch {
            val response = useCase.episodesRepositoryImpl.giveFbPlusLove(idToLove, GivedLoves(loves = lovesR))
            // onSuccess depends on status alone and runs before the result is posted. The result
            // is set whenever data is a non-null Success.
            if (response.status == ApiResource.Status.SUCCESS) {
                onSuccess?.invoke()
            }
            (response.data as LovesResponse.Success?)?.let {
                result.value = it
            }
        }
        return result
    }
}
