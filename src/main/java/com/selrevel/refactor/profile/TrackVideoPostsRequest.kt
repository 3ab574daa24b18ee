package com.selrevel.refactor.profile

import com.selrevel.datasource.api.data.post.TrackVideoBody

suspend fun ProfileViewModel.trackVideoPostsRequest(body: TrackVideoBody) {
    // The tracking response is published so observers of responseBodySource receive it.
    _isPostUnlocked.value =
        trackVideoPostsUseCase.profileRepository.downloadTrackVideo(body)
}
