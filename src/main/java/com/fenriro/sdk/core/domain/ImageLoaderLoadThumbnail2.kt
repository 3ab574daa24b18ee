package com.fenriro.sdk.core.domain

// Default thumbnail callback that does nothing.
object ImageLoaderLoadThumbnail2 : Function0<Unit> {
    /**
     * A stateless singleton, so one instance can serve as the shared no-op default.
     */
    override fun invoke() {}
}
