/*
 * Fetches one page of the hashtag feed for the given tag. It runs as an extension on
 * HashtagCategoryViewModel, passes the view model's nextPageId cursor to the repository and then
 * stores the returned cursor for the next call. On success it publishes the hashtags and any
 * banners to the LiveData; on error it only clears the loading flag.
 */
package com.selrevel.refactor.discover.hashtagcategoryfeed

import androidx.lifecycle.viewModelScope
import com.selrevel.datasource.api.data.discover.DiscoverHashtagResponse
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.launch

fun HashtagCategoryViewModel.getHashtagsData(hashtag: String) {
    viewModelScope.launch {
        val response =
            discoverUseCase.discoverRepository.getHashtags(hashtag, nextPageId)
        when (response.status) {
            ApiResource.Status.SUCCESS -> {
                // Null data leaves hashtags and nextPageId null and publishes an empty banner
                // list, because every later access uses a safe call.
                val hashtagResponse = response.data as DiscoverHashtagResponse.Success?
                mutableHashtags.value = hashtagResponse?.data
                nextPageId = hashtagResponse?.nextPageId
                val bannerList = ArrayList<DiscoverResponseData>()
                hashtagResponse?.let {
                    it.relationships?.banners?.let { banners ->
                        bannerList.addAll(
                            banners
                        )
                    }
                }
                mutableBanners.value = bannerList
                isLoading.value = false
            }
            ApiResource.Status.ERROR -> {
                isLoading.value = false
            }
            else -> {}
        }
    }
}
