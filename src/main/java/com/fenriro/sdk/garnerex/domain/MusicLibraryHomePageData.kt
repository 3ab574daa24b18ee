/*
 * Parcelable holder of three lists, popular tracks plus collection and genre categories, so it can
 * travel in a Bundle or Intent.
 */
package com.fenriro.sdk.garnerex.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MusicLibraryHomePageData(
    val popularTracks: List<DurationTrackData>,
    val collectionsList: List<MusicLibraryCategory>,
    val genresList: List<MusicLibraryCategory>
) : Parcelable
