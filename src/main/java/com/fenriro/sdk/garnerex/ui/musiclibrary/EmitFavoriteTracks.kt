/*
 * Emits the favorite-tracks LoadResult to the collector, loading it on the caller's dispatcher.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import com.fenriro.sdk.garnerex.domain.LoadResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MusicLibraryViewModel.emitFavoriteTracks(collector: FlowCollector<LoadResult>) {
    collector.emit(loadFavoriteTracksInternal())
}
