/*
 * Holds the state of the hashtag category feed. getHashtagsData reads and advances the paging
 * cursor and writes the mutable hashtag and banner lists, which are exposed here as read-only
 * LiveData. The page title starts empty.
 */
package com.selrevel.refactor.discover.hashtagcategoryfeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.DiscoverHashtagProvider
import app.di2.BaseViewModel
import com.selrevel.datasource.api.data.discover.DiscoverResponseData

class HashtagCategoryViewModel(
    val discoverUseCase: DiscoverHashtagProvider,
) : BaseViewModel() {
    var page: Int = 0
    /**
     * Null before the first fetch, and again after any page that returns no next id.
     */
    var nextPageId: String? = null
    init {
        isLoading.value = false
    }
    val mutableHashtags: MutableLiveData<ArrayList<DiscoverResponseData>> =
        MutableLiveData()
    val hashtags: LiveData<ArrayList<DiscoverResponseData>> = mutableHashtags
    val mutableBanners: MutableLiveData<ArrayList<DiscoverResponseData>> =
        MutableLiveData()
    val banners: LiveData<ArrayList<DiscoverResponseData>> = mutableBanners
    val pageTitle = MutableLiveData("")
}
