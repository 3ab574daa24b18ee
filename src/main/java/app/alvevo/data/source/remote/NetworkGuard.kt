package app.alvevo.data.source.remote

import com.fenriro.sdk.alvevo.ext.AlveVoNetworkUnavailableException
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException

/**
 * Exception provider used for [NetworkAvailabilityInterceptor] may be different in various models
 */
fun interface NetworkGuard {
    /**
     * Returns Nothing, so implementations must throw and callers can use it after ?:.
     */
    @Throws(AlveVoNetworkUnavailableException::class, VideoEditorNetworkUnavailableException::class)
    fun throwIfOffline(): Nothing
}
