/*
 * Outcome of a load: either a non-null value or a TrackLoadingException failure.
 */
package app.garnerex.state

import com.fenriro.sdk.garnerex.data.TrackLoadingException

sealed class LoadResult<out T> {
    data class Data<T : Any>(val data: T) : LoadResult<T>()
    data class Failure(val exception: TrackLoadingException) : LoadResult<Nothing>()
}
