/*
 * Turns feed repository results into LiveData for the UI. Each suspend method makes one repository
 * call and switches on the ApiResource status. On success it casts the data to the expected
 * response type and maps it through FeedMapper before setting the value. On error, the three read
 * methods only log the message, so their LiveData never gets a value, while deleteSingleItem emits
 * false. Every call builds a fresh LiveData and fills it with value rather than postValue, so
 * callers must invoke these methods on the main thread.
 */
package com.selrevel.refactor.model.usecase

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.feed.FeedMapper
import com.selrevel.refactor.model.data.api.dto.feed.FeedResponse
import com.selrevel.refactor.model.data.api.dto.feed.SingleItemResponse
import com.selrevel.refactor.model.repository.feed.FeedRepository

class FeedUseCase(private val feedRepository: FeedRepository) {

    /**
     * onNextPage receives the next page id only on success, after the mapped list has been set. On
     * error or any other status it is never called, so a caller that pages from this callback
     * stops advancing.
     */
    suspend fun getPosts(feedId: String, onNextPage: (String) -> Unit): MutableLiveData<List<Any>> {
        val resLiveData = MutableLiveData<List<Any>>()

        val result = feedRepository.getFeedItems(feedId)

        when (result.status) {
            ApiResource.Status.SUCCESS -> {
                // A successful result whose data is not a FeedResponse makes this cast throw a
                // ClassCastException instead of reaching the mapper.
                val feedDataWrapperResponse = result.data as FeedResponse
                resLiveData.value = FeedMapper.feedResponseToFeedItemModelList(feedDataWrapperResponse)
                onNextPage(feedDataWrapperResponse.nextPageId)
            }
            ApiResource.Status.ERROR -> {
                // An error that arrives with a null message throws a NullPointerException here, as
                // it does in the other read methods.
                Log.e("ERROR", result.message!!)
            }
            else -> Unit
        }
        return resLiveData
    }

    suspend fun getMultiplePosts(itemIds: List<String>): LiveData<List<Any>> {
        val resLiveData = MutableLiveData<List<Any>>()
        // The repository takes the ids as one comma-separated string, so listOf("a1", "b2") is
        // sent as "a1,b2".
        val idsParam = itemIds.joinToString(",")
        val result = feedRepository.getMultipleItemsById(idsParam)

        when (result.status) {
            ApiResource.Status.SUCCESS -> {
                resLiveData.value = FeedMapper.feedResponseToFeedItemModelList(result.data as FeedResponse)
            }
            ApiResource.Status.ERROR -> {
                Log.e("ERROR", result.message!!)
            }
            else -> Unit
        }
        return resLiveData
    }

    /**
     * Unlike the list methods, this one expects a SingleItemResponse and maps it to a single item.
     */
    suspend fun getSinglePost(itemId: String): LiveData<Any> {
        val resLiveData = MutableLiveData<Any>()
        val result = feedRepository.getSingleItem(itemId)

        when (result.status) {
            ApiResource.Status.SUCCESS -> {
                val feedDataWrapperResponse = result.data as SingleItemResponse
                resLiveData.value = FeedMapper.feedDataModelToAnyFeedItemModel(feedDataWrapperResponse)
            }
            ApiResource.Status.ERROR -> {
                Log.e("ERROR", result.message!!)
            }
            else -> Unit
        }
        return resLiveData
    }

    /**
     * The result data is never read; only the status decides whether true or false is emitted. Any
     * status other than success or error leaves the LiveData without a value.
     */
    suspend fun deleteSingleItem(itemId: String): LiveData<Boolean> {
        val resLiveData = MutableLiveData<Boolean>()
        val result = feedRepository.deleteItem(itemId)

        when (result.status) {
            ApiResource.Status.SUCCESS -> {
                resLiveData.value = true
            }
            ApiResource.Status.ERROR -> {
                resLiveData.value = false
            }
            else -> Unit
        }
        return resLiveData
    }
}
