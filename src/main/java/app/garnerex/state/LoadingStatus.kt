/*
 * Load state of a browser list: BrowserItems as Success or SuccessLoadMore, a
 * TrackLoadingException error, or in progress with a retry flag.
 */
package app.garnerex.state

import com.fenriro.sdk.garnerex.data.TrackLoadingException

sealed class LoadingStatus {
    data class Success(val trackList: List<BrowserItem>) : LoadingStatus()
    data class SuccessLoadMore(val trackList: List<BrowserItem>) : LoadingStatus()
    data class Error(val error: TrackLoadingException) : LoadingStatus()
    data class InProgress(val isRetry: Boolean) : LoadingStatus()
}
