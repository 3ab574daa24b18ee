package com.fenriro.sdk.garnerex.domain

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackCategory(
    val id: Int,
    val title: String,
    val type: Type,
    val imageUri: Uri,
    val parent: TrackCategory?
) : Parcelable {

    /**
     * Every type except TRACKS counts, so GROUPS is a category too.
     */
    fun isCategory(): Boolean = type != Type.TRACKS

    /** A top-level category (no parent); the browser shows it as a large tile. */
    val isRootCategory: Boolean get() = parent == null

    // Walks up the parent chain to the nearest category of the given type
    fun findByType(type: Type): TrackCategory? = when {
        // This node is checked before any parent, so a match returns itself.
        this.type == type -> this
        parent != null -> parent.findByType(type)
        else -> null
    }

    enum class Type {
        CATEGORY,
        GROUPS,
        TRACKS
    }
}
