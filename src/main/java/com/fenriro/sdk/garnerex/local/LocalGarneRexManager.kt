/*
 * Serves audio-browser content from a local repository. Only the main screen is supported, and
 * every other loader returns notSupported. loadMainContent delegates to loadMainContentInternal,
 * which queries the repository once and turns its Outcome into a LoadResult. loadMainContent then
 * unwraps that result into a MainContent, so callers always get content, with any error carried
 * inside it. The Settings are fixed, and categories is always empty.
 */
package com.fenriro.sdk.garnerex.local

import android.content.res.Resources
import android.util.Log

import com.fenriro.sdk.garnerex.data.PaginationParams
import com.fenriro.sdk.garnerex.domain.AudioContentCategory
import com.fenriro.sdk.garnerex.domain.AudioItem
import com.fenriro.sdk.garnerex.domain.ContentMapper
import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.MainContent
import com.selrevel.R

import unnamed.AppLogHolder
import unnamed.AudioBrowserManager
import unnamed.Outcome

class LocalGarneRexManager(repository: LocalGarneRexRepository) : AudioBrowserManager(repository) {
    /**
     * Built once per instance and returned by settings(). Every flag is false and likesLimit is
     * Int.MAX_VALUE.
     */
    val settings = Settings(descVisible = false, favoriteVisible = false,
        likesLimit = Int.MAX_VALUE, showExpandOption = false, showLikedSongs = false, isVibesEnabled = false, isDailyVibeEnabled = false)

    override val placeholderRes: Int
        get() = R.drawable.bg_v2_track

    override fun isRemote(): Boolean = false

    override fun isPaged(): Boolean = true

    override fun categories(resources: Resources): List<AudioContentCategory> = emptyList()

    override fun settings(): Settings = settings

    override suspend fun loadMainContent(): MainContent {
        Log.d("LocalGarneRex", "Load main content")
        AppLogHolder.logger?.log("LocalGarneRex", "Load main content")
        // A failure keeps its error but empties all four lists. Any other LoadResult variant falls
        // back to emptyContent.
        return when (val result = loadMainContentInternal()) {
            is LoadResult.Success -> result.content
            is LoadResult.Failure -> MainContent(
                popular = emptyList(),
                featured = emptyList(),
                albums = emptyList(),
                playlists = emptyList(),
                error = LoadResult.Failure(result.error)
            )
            else -> emptyContent
        }
    }

    override suspend fun loadFeatured(): LoadResult = notSupported

    override suspend fun loadPage(page: Int): LoadResult = notSupported

    override suspend fun search(query: String): LoadResult = notSupported

    override suspend fun loadCategory(category: AudioContentCategory, query: String, page: Int): LoadResult = notSupported

    override suspend fun loadRange(from: Int, to: Int): LoadResult = notSupported

    override suspend fun loadPlaylist(id: Int, name: String): LoadResult = notSupported

    suspend fun loadMainContentInternal(): LoadResult {
        // Issues a single repository request with PaginationParams(0, 0), so no page number from a
        // caller ever reaches the repository.
        return when (val result = repository.loadMainContent(PaginationParams(0, 0))) {
            is Outcome.Success -> {
                val content = result.content
                // Repository tracks become popular items, flagged by matching their id against
                // selectedTrack: with a selected id of 5, only the track with id 5 is flagged.
                // Featured is always empty, and albums and playlists go through ContentMapper.
                LoadResult.Success(MainContent(
                    // a track is marked when it is the currently selected one
                    popular = content.tracks.map { source ->
                        AudioItem.TrackItem(source, source.id == selectedTrack?.source?.id, false)
                    },
                    featured = emptyList(),
                    albums = ContentMapper.map(content.albums),
                    playlists = ContentMapper.map(content.playlists),
                    error = null
                ))
            }
            is Outcome.Error -> LoadResult.Failure(result.error)
        }
    }
}
