/*
 * Requests featured content from the repository and builds MainContent. Tracks are wrapped as
 * TrackItem with the currently playing source selected. Popular, new and genre categories are
 * wrapped as CategoryItem. Tracks are marked against the cached favorites before the emptiness
 * check.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.ContentItem.CategoryItem
import com.fenriro.sdk.garnerex.domain.ContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.MainContent
import unnamed.DataResult
import unnamed.markFavorites

internal suspend fun MusicLibraryViewModel.getFeaturedInternal(): LoadResult {
    return when (val allTracksResult = audioPlayer.repository.getFeatured(null)) {
        is DataResult.Success -> {
            val featuredResponse = allTracksResult.value
            // The id is read once, so every track compares against the same current id.
            val currentId = audioPlayer.currentTrack?.audioSource?.id
            val tracks = featuredResponse.sources.map { source ->
                TrackItem(
                    audioSource = source,
                    isSelected = source.id == currentId,
                    isPlaying = false,
                )
            }
            val popularCategories = featuredResponse.popularCategories.map { CategoryItem(it) }
            val newCategories = featuredResponse.newCategories.map { CategoryItem(it) }
            val genres = featuredResponse.genres.map { CategoryItem(it) }

            MainContent(
                tracks = tracks,
                popularCategories = popularCategories,
                newCategories = newCategories,
                genres = genres,
            ).run {
                // Favorite marking replaces only the tracks list; the category lists pass through
                // unchanged.
                copy(tracks = markFavorites(tracks, favoriteTracks.value))
            }.run {
                // Content that isContentEmpty judges empty becomes a TracksNotFound failure
                // instead of a Featured result.
                if (!isContentEmpty(this)) {
                    LoadResult.Featured(this)
                } else {
                    LoadResult.Failure(TrackLoadingException.TracksNotFound())
                }
            }
        }

        is DataResult.Failure -> {
            LoadResult.Failure(allTracksResult.error)
        }
    }
}
