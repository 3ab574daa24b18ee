/*
 * Looks up a user by name and passes the user id to the callback on success. On error the message
 * is only logged, so the callback does not run.
 */
package com.selrevel.refactor.mainfeed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.selrevel.user.findUserWithName
import kotlinx.coroutines.launch

fun MainFeedViewModel.getUserByName(username: String, callback: (creatorId: Int) -> Unit) {
    viewModelScope.launch {
        val apiResource = commentsUseCase.userRepository.findUserWithName(username)
        when (apiResource.status) {
            ApiResource.Status.SUCCESS -> {
                val profileData = (apiResource.data as ProfileResponse.Success?)?.data
                // The !! throws if the success data or its userId is null, so the callback always
                // gets a non-null Int.
                callback.invoke(profileData?.userId!!)
            }
            ApiResource.Status.ERROR -> {
                Log.e("FbPlusDetailVM", apiResource.message ?: "")
            }
            else -> Unit
        }
    }
}
