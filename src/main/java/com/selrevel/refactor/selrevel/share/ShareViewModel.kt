/*
 * Searches users and sends a share message to one target, publishing both outcomes through
 * LiveData. Creating the model starts an empty-query search. Each new search cancels the previous
 * one, so only the latest query can publish results. shareDm2 sends the message, records success
 * or error, optionally registers a file when the type is "misabex", and then always publishes an
 * enabled status last.
 */
package com.selrevel.refactor.selrevel.share

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ShareUseCase
import app.di.UserUseCase
import app.share.ui.SelectedUserFilter
import app.share.ui.ShareOptions
import app.share.ui.ShareRequest
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.messages.ShareMessageBody
import com.selrevel.model.ShareItem
import com.selrevel.datasource.api.data.profile.FollowersResponse
import com.selrevel.refactor.model.repository.selrevel.user.searchUser
import com.selrevel.networking.model.ApiResource.Status
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShareViewModel(
    val searchUseCase: UserUseCase,
    val shareUserCase: ShareUseCase
) : ViewModel() {
    val followChecker = SelectedUserFilter()

    private val selectedUsers = mutableSetOf<User>()

    val mutableShareStatus = MutableLiveData<ShareOptions>()
    val shareStatus: LiveData<ShareOptions> = mutableShareStatus

    val mutableSearchResults = MutableLiveData<ShareRequest>()
    val searchResults: LiveData<ShareRequest> = mutableSearchResults

    /**
     * Must be assigned before shareDm2 runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: String
    var targetId: Int = 0
    var shareSource: Int = 0
    var searchJob: Job? = null
    var flicksName: String? = null
    var flicksId: String? = null

    val searchEnabled: Boolean = false

    init {
        searchUser("")
    }

    /**
     * Suspends until the publish call returns; errors are only logged and nothing is reported to
     * observers.
     */
    suspend fun _sendFlicksRegister(flicksId: String, fileName: String) {
        val res = shareUserCase.shareRepository.publishMisabex(fileName, flicksId)

        when (res.status) {
            Status.ERROR -> {
                Log.i("ERROR", res.message ?: "")
            }

            else -> Unit
        }
    }

    fun searchUser(input: String) {
        // Cancelling first stops a slower earlier query from overwriting newer results.
        searchJob?.cancel()

        searchJob = viewModelScope.launch {
            val res = searchUseCase.userRepository.searchUser(0, input)

            when (res.status) {
                Status.SUCCESS -> {
                    (res.data as FollowersResponse.Success?)?.let {
                        val search = ArrayList<ShareItem>()
                        for (user in it.data) {
                            // Marks users the filter already holds, so the list shows them as
                            // selected.
                            val selected = followChecker.containsUser(user)
                            search.add(ShareItem(user, selected))
                        }
                        mutableSearchResults.value = ShareRequest(search)
                    }
                }

                else -> Unit
            }
        }
    }

    fun shareDm2() {
        viewModelScope.launch {
            // Wraps targetId in a one-element array, so each call sends to exactly one recipient.
            val body = ShareMessageBody(arrayOf(targetId), shareSource, type)
            val sharePost = shareUserCase.shareRepository.shareMessage(body)

            when (sharePost.status) {
                Status.SUCCESS -> mutableShareStatus.value = ShareOptions(
                    label = type
                )

                Status.ERROR -> {
                    Log.i("ERROR", sharePost.message ?: "")
                    mutableShareStatus.value = ShareOptions(
                        badgeCount = R.string.simple_error
                    )
                }

                else -> Unit
            }

            // Local copies let the null checks smart-cast these mutable properties.
            val fileName = flicksName
            val fileId = flicksId
            if (type == "misabex" && fileName != null && fileId != null) {
                _sendFlicksRegister(fileId, fileName)
            }

            // Runs after every status branch, so observers see the success or error value followed
            // by this one.
            mutableShareStatus.value = ShareOptions(enabled = true)
        }
    }
}
