/*
 * Loads bonus love campaigns from repository.api one page at a time, turns each into a
 * BonusLoveItem and collects them in items until a response arrives with no nextPageId. On that
 * last page it adds header items, sorts everything with ItemOrder, disables the entry just before
 * the first type 3 and first type 5 headers, and publishes the result through campaigns. isLoading
 * is set true at every page request and set false only when the final page is published or a
 * request fails.
 */
package com.selrevel.refactor.lovesandsubscriptions.bonustab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.launch
import unnamed.BonusLoveItem
import unnamed.BonusLoveRepository
import unnamed.ItemOrder
import unnamed.replaceAllWith

class BonusLoveViewModel(private val repository: BonusLoveRepository) : ViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val campaigns = MutableLiveData<ArrayList<BonusLoveItem>>()

    /**
     * Collects mapped items across every page of one load, and each recursive call appends here
     * before the last page sorts them.
     */
    private val items = ArrayList<BonusLoveItem>()

    /**
     * nextPageId selects the page to fetch, and later pages are requested by this method calling
     * itself.
     */
    fun getCampaigns(nextPageId: String) {
        viewModelScope.launch {
            isLoading.value = true
            val campaignsResource = repository.api.getCampaigns(nextPageId)
            if (campaignsResource.status == ApiResource.Status.SUCCESS) {
                val response = campaignsResource.data
                val campaignsList = response?.data
                campaignsList?.let {
                    // campaign item types: 2, 4 and 6
                    items.addAll(campaignsList.map { campaign ->
                        var type = 0
                        var selectedLoveWillBeGiven: Int? = null
                        // Example: userBonusStatus 1 gives type 2, while 2 or 3 give type 6. A
                        // null status gives type 4 when campaignStatus is 1 and type 6 otherwise,
                        // and any other value gives type 6.
                        when {
                            campaign.attributes.userBonusStatus == 1 -> {
                                type = 2
                            }
                            campaign.attributes.userBonusStatus == 2 -> {
                                type = 6
                            }
                            campaign.attributes.userBonusStatus == 3 -> {
                                type = 6
                            }
                            campaign.attributes.userBonusStatus == null -> {
                                if (campaign.attributes.campaignStatus == 1) {
                                    type = 4
                                } else {
                                    type = 6
                                }
                            }
                            else -> {
                                type = 6
                            }
                        }
                        // selectedLoveWillBeGiven is set only for type 6. Status 2 gives 1 and
                        // status 3 gives 2. A null status passes campaignStatus 2 or 3 through as
                        // is, so campaignStatus 3 yields 3. Every other case stays null.
                        if (type == 6) {
                            selectedLoveWillBeGiven = when {
                                campaign.attributes.userBonusStatus == 2 -> {
                                    1
                                }
                                campaign.attributes.userBonusStatus == 3 -> {
                                    2
                                }
                                campaign.attributes.userBonusStatus == null -> {
                                    when {
                                        campaign.attributes.campaignStatus == 2 -> 2
                                        campaign.attributes.campaignStatus == 3 -> 3
                                        else -> null
                                    }

                                }
                                else -> {
                                    null
                                }
                            }
                        }
                        BonusLoveItem(
                            type,
                            campaign.id,
                            campaign.attributes.campaignName,
                            campaign.attributes.loveBonusPerUser,
                            campaign.attributes.usersBonusRemaining,
                            selectedLoveWillBeGiven = selectedLoveWillBeGiven,
                            expirationDate = campaign.attributes.expirationDate
                        )
                    }.toMutableList())
                }

                // A null response, or a null or empty nextPageId, counts as the last page.
                if (!response?.nextPageId.isNullOrEmpty()) {
                    // load the next page; the list is published after the last one
                    response?.nextPageId?.let { getCampaigns(it) }
                } else {
                    // Snapshot used as the result when items is empty, so the list stays empty and
                    // has no headers.
                    var sortedList = items.toList()
                    if (items.size > 0) {
                        // header items: 0 for the list, 1, 3 and 5 for the present campaign types 2, 4 and 6
                        items.add(BonusLoveItem(0))
                        if (items.firstOrNull { it.type == 2 } != null) {
                            items.add(BonusLoveItem(1))
                        }
                        if (items.firstOrNull { it.type == 4 } != null) {
                            items.add(BonusLoveItem(3))
                        }
                        if (items.firstOrNull { it.type == 6 } != null) {
                            items.add(BonusLoveItem(5))
                        }
                        // sortedWith returns a new list holding the same item objects, so the
                        // enabled changes below also reach the entries in items.
                        sortedList = items.sortedWith(ItemOrder())

                        // disable the type 2 item right before the first type 3 header
                        sortedList.firstOrNull { it.type == 3 }
                            ?.let { header ->
                                val position =
                                    sortedList.indexOf(header).minus(1)

                                // If the header sits first, position is -1 and the range check
                                // skips it. Otherwise only a type 2 item directly before it is
                                // changed.
                                if (position in 0 until sortedList.size && sortedList[position].type == 2) {
                                    sortedList[position].enabled = false
                                }
                            }

                        // disable the type 4 item right before the first type 5 header
                        sortedList.firstOrNull { it.type == 5 }
                            ?.let { header ->
                                val position = sortedList.indexOf(header).minus(1)
                                // Same rule as above, but for a type 4 item directly before the
                                // first type 5 header.
                                if (position in 0 until sortedList.size && sortedList[position].type == 4) {
                                    sortedList[position].enabled = false
                                }
                            }
                    }
                    items.replaceAllWith(sortedList.toMutableList())
                    // campaigns receives the items instance itself, not a copy.
                    campaigns.value = items
                    isLoading.value = false
                }
            } else {
                // A failed page ends loading with an empty list, even if earlier pages were
                // already added to items.
                isLoading.value = false
                campaigns.value = ArrayList()
            }
        }
    }
}
