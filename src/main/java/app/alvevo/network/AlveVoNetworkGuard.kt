package app.alvevo.network

import app.alvevo.data.source.remote.NetworkGuard
import com.fenriro.sdk.alvevo.ext.AlveVoNetworkUnavailableException

/**
 * Basic implementation of [NetworkGuard].
 *
 * There is no additional details about nature of error.
 */
class AlveVoNetworkGuard : NetworkGuard {
    @Throws(AlveVoNetworkUnavailableException::class)
    override fun throwIfOffline(): Nothing {
        // Throws a shared object, so every offline failure reuses the same instance.
        throw AlveVoNetworkUnavailableException
    }
}
