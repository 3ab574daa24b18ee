/*
 * Loads one user's episodes ten at a time and exposes them as LiveData, along with loading,
 * empty-list and profile-flag state. fetchId must run before fetchEpisodes, because userId
 * otherwise stays 0. Each successful page advances the page counter and republishes the flags.
 */
package com.selrevel.ui.syvovia.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.EpisodesGalreBexProvider
import app.di2.BaseViewModel
import com.selrevel.datasource.api.data.profile.SyvoViaResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.launch

class SyvoViaViewModel(private val episodesUseCase: EpisodesGalreBexProvider) : BaseViewModel() {
    private var userId: Int = 0
    fun fetchId(id: Int){
        userId = id
    }
    private var applicationState = ApplicationState.instance
    init {
        isLoading.value = false
    }
    val emptyLiveData = MutableLiveData(false)
    /**
     * Holds "9999" until the first successful page, when publishStateFlags replaces it with 0/1
     * digits.
     */
    val stateFlags = MutableLiveData("9999")

    var isOwnProfile: Boolean = false
    var hasEpisodes: Boolean = false
    private var currentPage = 1
    private var hasNextPage = true

    // Publishes the profile state as a string of "1"/"0" flags.
    fun publishStateFlags() {
        // Readers depend on the position order: an own profile with episodes gives "1100", and the
        // last two places are always "0".
        val flagsList = listOf(
            isOwnProfile,
            hasEpisodes,
            false,
            false,
        )

        stateFlags.value = flagsList.joinToString("") { if (it) "1" else "0" }
    }
    private val mutableEpisodes: MutableLiveData<SyvoViaResponse.Success?> =
        MutableLiveData()
    val episodes: LiveData<SyvoViaResponse.Success?> = mutableEpisodes
    fun fetchEpisodes() {
        // The loading indicator is shown only for the first page, so later pages load without it.
        isLoading.value = currentPage == 1
        if(hasNextPage) {
            viewModelScope.launch {
                val response = episodesUseCase.getSyvoVia(
                    visitedUserId = userId,
                    page = currentPage,
                    perPage = 10
                )
                isLoading.value = false
                when (response.status) {
                    ApiResource.Status.SUCCESS -> {
                        // A missing data, links or next-page URL ends paging, and later calls then
                        // skip the request.
                        hasNextPage = response.data?.links?.nextPageUrl != null
                        // Set only for an empty first page, and never reset to false here.
                        if(currentPage == 1 && response.data?.data?.isEmpty() == true){
                            emptyLiveData.value = true
                        }
                        // Only a success advances the page, so after an error the next call asks
                        // for the same page again.
                        currentPage++
                        mutableEpisodes.value = response.data

                        // Once true, hasEpisodes stays true even if a later page is empty.
                        if (!hasEpisodes) {
                            hasEpisodes = response.data?.data?.isNotEmpty() == true
                        } else
                            hasEpisodes = true
                        isOwnProfile = userId == applicationState.preferences.user.userId
                        publishStateFlags()
                    }
                    ApiResource.Status.ERROR -> {
                        Log.d("Misabex", "ERROR ${response}.code")
                    }
                    else -> {}
                }
            }
        }
    }
}
