package com.selrevel.refactor.profile

import com.selrevel.datasource.api.data.post.TrackVideoBody

suspend fun ProfileViewModel.trackVideoPostsRequest(body: TrackVideoBody) {
    // The tracking response is not the unlock result, so it is not published to _isPostUnlocked.
    trackVideoPostsUseCase.profileRepository.downloadTrackVideo(body)
}
