/*
 * Reloads favorites from the server and, on success, publishes copies and refreshes the favorite
 * state. Loading is marked finished only if featured content is present.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.copyTracks
import com.fenriro.sdk.garnerex.ui.LoadState2

internal suspend fun MusicLibraryViewModel.syncFeaturedDataWithFavoriteTracks() {
    val favoriteTracksResult = loadFavoriteTracksInternal()

    if (favoriteTracksResult is LoadResult.Success) {
        favoriteTracks.postValue(copyTracks(favoriteTracksResult.items))
        refreshFavoriteState()
    }

    if (!isContentEmpty(featuredContent.value)) {
        trackStatus.postValue(LoadState2.Finished)
    }
}
