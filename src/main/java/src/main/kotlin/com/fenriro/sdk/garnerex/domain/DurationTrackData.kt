/*
 * Parcelable track record with id, content Uri, total length in milliseconds, source and optional
 * trim bounds fromMs and toMs, both defaulting to zero.
 */
package com.fenriro.sdk.garnerex.domain

import android.net.Uri
import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Represent track data.
 */
@Parcelize
data class DurationTrackData(
    val id: UUID,
    val title: String,
    val uri: Uri,
    val durationMs: Long,
    val source: TrackSource,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val fromMs: Long = 0,
    val toMs: Long = 0
) : Parcelable {

    companion object
}
