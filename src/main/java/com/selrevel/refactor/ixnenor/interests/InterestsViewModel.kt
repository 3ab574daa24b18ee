/*
 * Loads interest categories and then the detail items for each category, and exposes them through
 * LiveData for the interests screen. Init starts a coroutine that fetches categories and turns
 * them into RoomUserItem entries. When that succeeds, a second coroutine requests details for each
 * category in turn. It fills detailsByCategory in place and then reposts the map. loading is true
 * throughout and turns false after a category failure or once every detail request has finished.
 */
package com.selrevel.refactor.ixnenor.interests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.core.feature.common.data.remote.model.RoomUserItem
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsResponse
import com.selrevel.refactor.model.usecase.InterestsUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class InterestsViewModel(
    private val interestsUseCase: InterestsUseCase
) : BaseViewModel() {
    val categories = arrayListOf<RoomUserItem>()
    /**
     * Keyed by each category's idItem, in the order the details arrive. Observers see the entries
     * only after the map is reposted.
     */
    val detailsByCategory = MutableLiveData(LinkedHashMap<Int, ArrayList<RoomUserItem>>())
    val selectedOptions = MutableLiveData(LinkedHashMap<Int, RoomUserItem>())
    var selectedCategoryId: Int? = null
    val loading = MutableLiveData<Boolean>()

    init {
        // Set before any request, so the UI shows loading from the moment the view model is
        // created.
        loading.postValue(true)
        viewModelScope.launch {
            var result = interestsUseCase.getCategories()

            if (result.status == Status.SUCCESS) {
                val response = result.data!! as InterestsResponse
                response.data.forEach {
                    categories.add(
                        RoomUserItem(id = it.id, name = it.attributes.name, image = it.attributes.image, type = it.type)
                    )
                }

                // Details are loaded once all categories are known
                viewModelScope.launch {
                    coroutineScope {
                        // Requests run one after another in category order. A failed category is
                        // skipped and gets no entry in the map.
                        categories.forEach {
                            var result = interestsUseCase.getInterestsDetails(it.idItem)

                            if (result.status == Status.SUCCESS) {
                                val itemDetails = arrayListOf<RoomUserItem>()
                                val response = result.data!! as InterestsResponse

                                response.data.forEach {
                                    itemDetails.add(
                                        RoomUserItem(id = it.id, name = it.attributes.name, image = it.attributes.image, type = it.type)
                                    )
                                }
                                // Changing the held map directly does not notify observers of
                                // detailsByCategory.
                                detailsByCategory.value!!.put(it.idItem, itemDetails)
                            }
                        }
                    }

                    // Runs only after every category has been tried, so observers get one update
                    // with all the loaded details.
                    postSelectedOptions(detailsByCategory)
                    loading.postValue(false)
                }
            } else {
                // After a category failure, categories stays empty and detailsByCategory is never
                // reposted.
                loading.postValue(false)
            }
        }
    }

    // Posts a map changed in place again, so its observers are notified
    fun <T> postSelectedOptions(options: MutableLiveData<T>) {
        options.postValue(options.value)
    }
}
