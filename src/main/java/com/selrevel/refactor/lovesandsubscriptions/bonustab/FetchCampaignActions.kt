/*
 * Loads all pages of a campaign's actions into the view model. Each call fetches one page, appends
 * its items to accumulatedActions and, when a next page id comes back, calls itself with that id;
 * a null or empty id publishes the list, the first related campaign and isLoading false; a failed
 * request publishes the list gathered so far and isLoading false.
 */
package com.selrevel.refactor.lovesandsubscriptions.bonustab

import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.launch

internal fun BonusLoveDetailsViewModel.getCampaignActions(campaignId: Int, nextPageId: String) {
    viewModelScope.launch {
        isLoading.value = true
        val result = repository.api.getCampaignActions(campaignId, nextPageId)
        if (result.status == ApiResource.Status.SUCCESS) {
            // Items are only ever appended, so the list must be cleared before starting a new
            // load.
            result.data?.data?.let { accumulatedActions.addAll(it.toList()) }
            val currentPageId = result.data?.nextPageId
            if (currentPageId.isNullOrEmpty()) {
                campaignActions.value = accumulatedActions
                result.data?.relationships?.campaign?.firstOrNull()?.let {
                    campaign.value = it
                }
                isLoading.value = false
            } else {
                // More pages remain: load the next one, keeping the actions collected so far
                result.data?.nextPageId?.let {
                    getCampaignActions(campaignId, it)
                }
            }
        } else {
            campaignActions.value = accumulatedActions
            isLoading.value = false
        }
    }
}
