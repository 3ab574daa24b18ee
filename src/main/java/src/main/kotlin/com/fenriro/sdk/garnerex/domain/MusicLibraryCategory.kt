package com.fenriro.sdk.garnerex.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represent category data.
 */
@Parcelize
data class MusicLibraryCategory(
    val id: String,
    val type: CategoryType,
    val title: String,
    val imageUrl: String?
) : Parcelable
