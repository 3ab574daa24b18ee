package com.selrevel.refactor.mainfeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.RoomUnlockProvider
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.launch

/**
 * Give Loves To An Item
 */
fun MainFeedViewModel.loveItem(itemId: String, type: String?, amount: Int, result: MutableLiveData<Boolean>) {
    viewModelScope.launch {

        // For misabex, plus and post the id must parse as an Int, or toInt throws. Room ids stay
        // strings, and the amount is unused for them.
        val apiCall : ApiResource<*>? = when(type) {
            "misabex" -> {
                lovesUseCase.misabexRepository.postMisabexLove(itemId.toInt(), amount)
            }
            "plus" -> {
                lovesUseCase.episodesRepositoryImpl.giveFbPlusLove(itemId.toInt(), GivedLoves(amount))
            }
            "post" -> {
                lovesUseCase.profileRepository.postLovesToUnlock(itemId.toInt(), GivedLoves(amount))
            }
            "room" -> {
                RoomUnlockProvider(lovesUseCase.roomRepository).unlockExclusiveRoom(itemId)
            }
            else -> { null }
        }

        // An unknown type gives null and reports false, like an error. postValue sets the result
        // on the main thread later.
        when(apiCall?.status) {
            ApiResource.Status.SUCCESS -> { result.postValue(true) }
            ApiResource.Status.ERROR -> { result.postValue(false) }
            null -> { result.postValue(false ) }
            else -> Unit
        }
    }

}
