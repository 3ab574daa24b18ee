package com.selrevel.refactor.mainfeed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource
import app.gallery.model2.ActivityList
import app.gallery.model2.UserActivity
import kotlinx.coroutines.launch

/**
 * The whole batch goes in a single request. The outcome is only logged, and nothing is retried.
 */
fun MainFeedViewModel.sendMisabexViewData(batchOfPosts: ArrayList<UserActivity>) {
    viewModelScope.launch {
        val repositoryResponse = misabexUseCase.misabexRepository.sendViewData(ActivityList(batchOfPosts))
        when(repositoryResponse.status) {
            ApiResource.Status.SUCCESS -> { Log.d("Upload", "SUCCESS ${repositoryResponse.message}") }
            ApiResource.Status.ERROR -> { Log.d("Upload", "ERROR $repositoryResponse.code") }
        }
    }
}
