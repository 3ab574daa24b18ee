/*
 * Describes what the browser lists: categories or tracks under an optional parent category, or
 * nothing.
 */
package app.garnerex.state

import com.fenriro.sdk.garnerex.domain.TrackCategory

sealed class ContentData {
    data class Categories(val category: TrackCategory?) : ContentData()
    data class Tracks(val category: TrackCategory?) : ContentData()
    object Empty : ContentData()
}
