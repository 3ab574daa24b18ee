package com.selrevel.refactor.ixnenor.lantaren.watchparty

import com.selrevel.networking.model.ApiResource
import unnamed.WatchPartyViewModel

/**
 * Fetches information about a video from the specified video URL.
 * It communicates with a YouTube API provider to get the video details.
 *
 * @param videoUrl The URL of the video to fetch information about.
 */
suspend fun WatchPartyViewModel.getInfoYoutubeVideoUseCase(
    videoUrl: String,
) {
    // Fetch video information using the YouTube API provider
    val fetchedVideoInfo = youtubeProvider.repository.getYoutubeLink(videoUrl)

    // Process the fetched video information based on the status
    if (fetchedVideoInfo.status == ApiResource.Status.SUCCESS) {
        // If the fetch was successful, update the video information with the fetched data.
        videoInfo.value = videoInfo.value?.copy(
            watchable = fetchedVideoInfo.data?.data?.mediaId.orEmpty(),
            available = false,
            thumbnail = fetchedVideoInfo.data?.data?.thumbnail.orEmpty()
        )
    } else {
        // If the fetch failed, set the availability flag on the video information.
        videoInfo.value = videoInfo.value?.copy(
            available = true,
        )
    }
}
