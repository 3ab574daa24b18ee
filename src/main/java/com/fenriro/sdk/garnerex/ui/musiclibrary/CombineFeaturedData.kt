/*
 * Merges a featured-content result with a favorite-tracks result. Favorites are published first,
 * then the featured tracks are marked against the favorite list and stored. Any result that is not
 * Featured is logged and passed to handleLoadError.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.util.Log
import com.fenriro.sdk.garnerex.domain.ContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.copyTracks
import com.fenriro.sdk.garnerex.ui.LoadState2
import unnamed.AppLogHolder
import unnamed.markFavorites

internal suspend fun MusicLibraryViewModel.combineFeaturedData(
    loadResult: LoadResult,
    favoriteTracksResult: LoadResult
) {
    if (loadResult is LoadResult.Featured) {
        if (favoriteTracksResult is LoadResult.Success) {
            this.favoriteTracks.value = ArrayList<TrackItem>().apply {
                addAll(copyTracks(favoriteTracksResult.items))
            }
        }
        // Reads the favorites currently held, including a list set just above.
        val contentWithSyncedFavorites = loadResult.content.run {
            copy(
                tracks = markFavorites(
                    tracks = tracks,
                    favoriteTracks = favoriteTracks.value,
                )
            )
        }
        featuredContent.value = contentWithSyncedFavorites
        trackStatus.value = LoadState2.Finished
    } else {
        Log.w("ABV2MusicLibrary", "Cannot load featured data")
        AppLogHolder.logger?.log("ABV2MusicLibrary", "Cannot load featured data")
        handleLoadError(
            loadResult = loadResult,
            shouldRetry = !isContentEmpty(featuredContent.value),
        )
    }
}
