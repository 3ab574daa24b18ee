/*
 * Turns an SDK ApiException into a typed TrackLoadingException by matching its numeric code, so
 * callers of ApiExceptionParser never handle raw codes.
 */
package app.garnerex.state

import app.garnerex.tracks.ApiExceptionParser
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.mubert.ApiException

class ApiExceptionMapper : ApiExceptionParser {

    override fun parseApiException(apiException: ApiException): TrackLoadingException {
        // The exact license codes 106 and 300 to 303 are checked before the ranges. For example,
        // 404 falls in 400..415 and gives ClientError, while 416 or 506 fall through to Unknown.
        return when (apiException.code) {
            106 -> {
                TrackLoadingException.ApiLicenseWrongKey()
            }

            300 -> {
                TrackLoadingException.ApiLicenseNotActive()
            }

            301 -> {
                TrackLoadingException.ApiLicenseExpired()
            }

            302 -> {
                TrackLoadingException.ApiLicenseNoAccess()
            }

            303 -> {
                TrackLoadingException.ApiLicenseWrongApi()
            }

            in 400..415 -> {
                TrackLoadingException.ClientError()
            }

            in 500..505 -> {
                TrackLoadingException.ServerError()
            }

            else -> {
                TrackLoadingException.Unknown()
            }
        }
    }
}
