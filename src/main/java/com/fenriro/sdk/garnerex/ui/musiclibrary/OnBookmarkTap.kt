/*
 * Toggles a track's bookmark on the server, updates the cached favorites at once, then replaces
 * them with the server's list. source keeps its pre-tap isBookmarked flag throughout, so that flag
 * decides both which request is sent and how the cache is edited. A failed request sets
 * bookmarkError.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.util.Log
import com.fenriro.sdk.garnerex.domain.ContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.copyTracks
import unnamed.AppLogHolder
import unnamed.DataResult
import unnamed.Result2

internal suspend fun MusicLibraryViewModel.onBookmarkTap(
    track: TrackItem,
    isRecent: Boolean
) {
    val source = track.audioSource
    val isBookmarked = source.isBookmarked
    val response = if (!isBookmarked) {
        audioPlayer.repository.addBookmark(source)
    } else {
        // Removing a bookmark from the recent view also drops the track from history before the
        // request is sent.
        if (isRecent) {
            removeTrackFromHistory(track)
        }
        audioPlayer.repository.removeBookmark(source)
    }
    if (response is DataResult.Success) {
        // Update the cached favorites at once, then resync them with the server
        val updatedFavoriteTracksList = favoriteTracks.value?.run {
            // If the track was bookmarked, every entry with this id is dropped. If not, the track
            // is prepended with isBookmarked set to true. A null favorites list stays null.
            if (source.isBookmarked) {
                map { item ->
                    if (item.audioSource.id != source.id) {
                         item
                    } else {
                         null
                    }
                }.filterNotNull()
            } else {
                listOf(
                    track.copy(
                        audioSource = source.copy(isBookmarked = true),
                    )
                ) + this
            }
        }
        favoriteTracks.postValue(updatedFavoriteTracksList)
        refreshFavoriteState()
        // The server list overwrites the optimistic one only on success; otherwise the optimistic
        // edit stays.
        val favoriteTracksFromServer = loadFavoriteTracksInternal()
        if (favoriteTracksFromServer is LoadResult.Success) {
            favoriteTracks.postValue(copyTracks(favoriteTracksFromServer.items))
            refreshFavoriteState()
        }
    } else {
        Log.w("ABV2MusicLibrary", "Cannot ADD or REMOVE favorite track: check auth token!")
        AppLogHolder.logger?.log("ABV2MusicLibrary", "Cannot ADD or REMOVE favorite track: check auth token!")
        bookmarkError.value = Result2(true)
    }
}
