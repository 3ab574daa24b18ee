/*
 * Uploads a batch of view activity, wrapped in an ActivityListModel, to the misabex repository. It
 * only logs the outcome: the message on success and the code on error. Other statuses are ignored.
 */
package com.selrevel.refactor.mainfeed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource
import app.gallery.model2.ActivityListModel
import app.gallery.model2.UserActivityModel
import kotlinx.coroutines.launch

fun MainFeedViewModel.sendMisabexViewData(batchOfPosts: ArrayList<UserActivityModel>) {
    viewModelScope.launch {
        val repositoryResponse = misabexUseCase.misabexRepository.sendViewData(ActivityListModel(batchOfPosts))
        when(repositoryResponse.status) {
            ApiResource.Status.SUCCESS -> { Log.d("Upload", "SUCCESS ${repositoryResponse.message}") }
            ApiResource.Status.ERROR -> { Log.d("Upload", "ERROR ${repositoryResponse.code}") }
            else -> Unit
        }
    }
}
