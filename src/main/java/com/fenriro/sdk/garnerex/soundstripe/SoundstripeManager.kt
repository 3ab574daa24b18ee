/*
 * Turns repository responses into the load results the audio browser consumes. Playlists and tags
 * become category items. Tracks become track items, each marked when its id matches the currently
 * selected track. Every successful track load also updates the shared total. loadMainContent
 * resets that total, loads the first trending page and then a page of playlists, and combines both
 * into one main content value that carries the first error encountered. Empty playlist, tag,
 * category-track and trending responses become TracksNotFound failures, while search keeps empty
 * results as successes.
 */
package com.fenriro.sdk.garnerex.soundstripe

import android.content.res.Resources
import com.fenriro.sdk.garnerex.data.PaginationParams
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.AudioContentCategory
import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.MainContent
import com.fenriro.sdk.garnerex.domain.Type
import com.fenriro.sdk.garnerex.domain.items.CategoryItem
import com.fenriro.sdk.garnerex.domain.items.TrackItem
import com.fenriro.sdk.garnerex.domain.toMainCategories
import com.fenriro.sdk.garnerex.domain.toMainTracks
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.selrevel.R
import unnamed.ApiResult
import unnamed.BaseAudioManager

internal class SoundstripeManager(repository: SoundstripeRepository) : BaseAudioManager(repository) {

    /**
     * Licensing depends only on the validity flag of the SDK license info, never on the
     * repository.
     */
    override fun isLicensed(): Boolean {
        return FenriroLicenseManager.isLicenseValid
    }

    /**
     * Arguments are positional in the PagingConfig constructor's order. Its pageSize is the page
     * size loadMainContent requests for trending tracks.
     */
    override val pagingConfig = PagingConfig(
            8,
            120,
            false,
            true,
            false,
    )

    /**
     * Returns the inherited collections value as is, without calling the repository.
     */
    override suspend fun loadCollections(): LoadResult {
        return collections
    }

    override suspend fun loadMainContent(): MainContent {
        // Cleared first so that total reflects only the trending response below, or stays null if
        // that call fails, since loadPlaylists never sets it.
        total = null
        val trendingRes = loadTrendingTracks(
                pageIndex = 1,
                pageSize = pagingConfig.pageSize
        )
        // Keeps only the first failure. A trending error is stored as its own error, and a later
        // playlist failure cannot replace it.
        var error: LoadResult.Failure? = null
        // Any LoadResult other than Success or Failure yields an empty list and records no error.
        val trendingTracks = when (trendingRes) {
            is LoadResult.Success<*> -> (trendingRes.value as List<TrackItem>).toMainTracks()
            is LoadResult.Failure -> {
                error = LoadResult.Failure(trendingRes.error)
                emptyList()
            }
            else -> emptyList()
        }
        // Playlists load even when trending failed, so main content can still show the genres
        // section.
        val playlistsRes = loadPlaylists(
                pageIndex = 1
        )
        val playlists = when (playlistsRes) {
            is LoadResult.Success<*> -> (playlistsRes.value as List<CategoryItem>).toMainCategories()
            is LoadResult.Failure -> {
                // A playlist failure records TracksNotFound only when trending succeeded. For
                // example, if both calls fail, the trending error is the one reported.
                if (error == null) {
                    error = LoadResult.Failure(TrackLoadingException.TracksNotFound())
                }
                emptyList()
            }
            else -> emptyList()
        }



        // Moods and favorites are always empty here. A non-null error may accompany tracks or
        // genres that did load.
        return MainContent(
                tracks = trendingTracks,
                genres = playlists,
                moods = emptyList() ,
                favorites = emptyList(),
                error = error,
        )
    }

    /**
     * An empty successful page becomes a TracksNotFound failure, so callers handle it like a
     * missing result. Repository failures pass their own error through.
     */
    override suspend fun loadPlaylists(pageIndex: Int): LoadResult {
        val items = repository.getPlaylists(pageIndex)
        return when (items) {
            is ApiResult.Success -> if (items.data.isNotEmpty()) {
                LoadResult.Success(items.data.map { playlist ->
                    CategoryItem(playlist)
                })
            } else {
                LoadResult.Failure(TrackLoadingException.TracksNotFound())
            }
            is ApiResult.Failure -> LoadResult.Failure(items.error)
        }
    }

    /**
     * Mirrors loadPlaylists, but fetches tags for the given category string. An empty list is
     * likewise reported as TracksNotFound.
     */
    override suspend fun loadTags(category: String): LoadResult {
        val items = repository.loadTags(category)
        return when (items) {
            is ApiResult.Success -> if (items.data.isNotEmpty()) {
                LoadResult.Success(items.data.map { tag ->
                    CategoryItem(tag)
                })
            } else {
                LoadResult.Failure(TrackLoadingException.TracksNotFound())
            }
            is ApiResult.Failure -> LoadResult.Failure(items.error)
        }
    }

    override suspend fun loadTracksByCategory(category: AudioContentCategory, name: String, pageIndex: Int): LoadResult {
        val tracks = repository.loadTracks(category, name, pageIndex)

        return when (tracks) {
            is ApiResult.Success -> {
                // Read once before mapping. Each item's selected flag is the comparison of its id
                // with this value, which is null when no track is selected.
                val selectedTrackId = selectedTrack?.source?.id
                // total is updated even when the page turns out empty and a failure is returned
                // below.
                total = tracks.data.total
                val items = tracks.data.sources.map { trackInfo ->
                    TrackItem(trackInfo, trackInfo.id == selectedTrackId, false)
                }
                if (items.isNotEmpty()) {
                    LoadResult.Success(items)
                } else {
                    LoadResult.Failure(TrackLoadingException.TracksNotFound())
                }
            }
            is ApiResult.Failure -> LoadResult.Failure(tracks.error)
        }
    }

    /**
     * Same mapping as loadTracksByCategory, but the page is requested with an explicit page size
     * wrapped in PaginationParams.
     */
    override suspend fun loadTrendingTracks(pageIndex: Int, pageSize: Int): LoadResult {
        val request = PaginationParams(pageIndex, pageSize)
        val result = repository.loadTrendingTracks(request)
        return when (result) {
            is ApiResult.Success -> {
                val selectedTrackId = selectedTrack?.source?.id
                total = result.data.total
                val items = result.data.sources.map { trackInfo ->
                    TrackItem(trackInfo, trackInfo.id == selectedTrackId, false)
                }
                if (items.isNotEmpty()) {
                    LoadResult.Success(items)
                } else {
                    LoadResult.Failure(TrackLoadingException.TracksNotFound())
                }
            }
            is ApiResult.Failure -> LoadResult.Failure(result.error)
        }
    }

    override val placeholderIcon: Int
        get() = R.drawable.ic_music_library_track_default

    /**
     * Builds four fixed collection categories on every call. Only the titles come from resources,
     * so they follow the current configuration's strings.
     */
    override fun getCategories(resources: Resources): List<AudioContentCategory> {
        return listOf(
                AudioContentCategory(
                    "mood",
                    Type.COLLECTION,
                    0,
                    R.drawable.ic_soundstripe_moods,
                    resources.getString(R.string.soundstripe_moods),
                    null,
                    R.drawable.bg_soundstripe_moods,
                    false
                ),
                AudioContentCategory(
                    "genre",
                    Type.COLLECTION,
                    0,
                    R.drawable.ic_soundstripe_genres,
                    resources.getString(R.string.soundstripe_genres),
                    null,
                    R.drawable.bg_soundstripe_genres,
                    false
                ),
                AudioContentCategory(
                    "characteristic",
                    Type.COLLECTION,
                    0,
                    R.drawable.ic_soundstripe_characteristics,
                    resources.getString(R.string.soundstripe_styles),
                    null,
                    R.drawable.bg_soundstripe_styles,
                    false
                ),
                AudioContentCategory(
                    "instrument",
                    Type.COLLECTION,
                    0,
                    R.drawable.ic_soundstripe_instruments,
                    resources.getString(R.string.soundstripe_instruments),
                    null,
                    R.drawable.bg_soundstripe_instruments,
                    false
                )
        )
    }

    /**
     * Unlike the other track loaders, an empty result stays a Success with an empty list rather
     * than a TracksNotFound failure. total is still updated.
     */
    override suspend fun searchTracks(pageIndex: Int, query: String): LoadResult {
        val tracks = repository.searchTracks(pageIndex, query)

        return when (tracks) {
            is ApiResult.Success -> {
                val selectedTrackId = selectedTrack?.source?.id
                total = tracks.data.total
                LoadResult.Success(tracks.data.sources.map { trackInfo ->
                    TrackItem(trackInfo, trackInfo.id == selectedTrackId, false)
                })
            }
            is ApiResult.Failure -> LoadResult.Failure(tracks.error)
        }
    }

}
