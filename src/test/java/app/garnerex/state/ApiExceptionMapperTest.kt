/*
 * Checks that ApiExceptionMapper turns music service error codes into TrackLoadingException kinds.
 */
package app.garnerex.state

import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.mubert.ApiException
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiExceptionMapperTest {

    private fun map(code: Int) = ApiExceptionMapper().parseApiException(ApiException(code, "message"))

    @Test
    fun musicServiceErrorsBecomeLoadingErrors() {
        assertTrue(map(106) is TrackLoadingException.ApiLicenseWrongKey)
        assertTrue(map(301) is TrackLoadingException.ApiLicenseExpired)
        assertTrue(map(415) is TrackLoadingException.ClientError)
        assertTrue(map(505) is TrackLoadingException.ServerError)
        // 415 and 416 map to different kinds, so the mapping is not by the hundreds digit alone.
        assertTrue(map(416) is TrackLoadingException.Unknown)
    }
}
