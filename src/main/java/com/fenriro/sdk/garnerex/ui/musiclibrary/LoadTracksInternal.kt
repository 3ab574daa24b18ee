/*
 * Requests a category's tracks from the given offset and wraps them as TrackItem with the player's
 * current track selected. It records the response's next offset on the audio player for the
 * following page.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.AudioContentCategory
import com.fenriro.sdk.garnerex.domain.ContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import unnamed.DataResult

internal suspend fun MusicLibraryViewModel.loadTracksInternal(
    audioContentCategory: AudioContentCategory,
    offset: Int,
): LoadResult {
    return when (val allTracksResult = audioPlayer.repository.getCategoryTracks(audioContentCategory, offset)) {
        is DataResult.Success -> {
            val allTracksResponse = allTracksResult.value
            val tracks = allTracksResponse.sources.map { source ->
                TrackItem(
                    audioSource = source,
                    isSelected = source.id == audioPlayer.currentTrack?.audioSource?.id,
                    isPlaying = false,
                )
            }
            // The offset is updated before the emptiness check, so an empty page still moves it.
            audioPlayer.nextOffset = allTracksResponse.nextOffset
            // No tracks yields a TracksNotFound failure.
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
