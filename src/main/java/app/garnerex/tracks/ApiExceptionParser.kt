/*
 * Turns an ApiException into the TrackLoadingException that the response mappers return as a
 * failure.
 */
package app.garnerex.tracks

import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.mubert.ApiException

interface ApiExceptionParser {
    fun parseApiException(apiException: ApiException): TrackLoadingException
}
