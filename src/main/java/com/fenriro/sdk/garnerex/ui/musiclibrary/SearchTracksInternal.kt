/*
 * Searches the repository for up to limit tracks matching the query and wraps them as TrackItem
 * with the current track selected. It stores the next offset for paging. An empty result is still
 * a Success, so SearchTracks can finish loading on an empty list.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import com.fenriro.sdk.garnerex.domain.ContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import unnamed.DataResult

internal suspend fun MusicLibraryViewModel.searchTracksInternal(
    search: String,
    limit: Int,
): LoadResult {
    return when (val allTracksResult = audioPlayer.repository.searchTracks(limit, search)) {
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
            LoadResult.Success(tracks)
        }

        is DataResult.Failure -> LoadResult.Failure(allTracksResult.error)
    }
}
