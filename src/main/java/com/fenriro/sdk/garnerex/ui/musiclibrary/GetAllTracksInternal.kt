/*
 * Requests up to limit tracks from the repository and wraps each source as a TrackItem, selecting
 * the one whose id matches the player's current track and marking none as playing. It also stores
 * the response's next offset on the audio player for paging.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.ContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import unnamed.DataResult

internal suspend fun MusicLibraryViewModel.getAllTracksInternal(limit: Int): LoadResult {
    return when (val allTracksResult = audioPlayer.repository.getAllTracks(limit)) {
        is DataResult.Success -> {
            val allTracksResponse = allTracksResult.value
            val tracks = allTracksResponse.sources.map { source ->
                TrackItem(
                    audioSource = source,
                    isSelected = source.id == audioPlayer.currentTrack?.audioSource?.id,
                    isPlaying = false,
                )
            }

            audioPlayer.nextOffset = allTracksResponse.nextOffset

            // An empty page is reported as a TracksNotFound failure, not as an empty success.
            if (tracks.isNotEmpty()) {
                LoadResult.Success(tracks)
            } else {
                LoadResult.Failure(TrackLoadingException.TracksNotFound())
            }
        }

        is DataResult.Failure -> {
            LoadResult.Failure(allTracksResult.error)
        }
    }
}
