package com.fenriro.sdk.core.domain

import android.graphics.drawable.Drawable

// Default thumbnail callback that ignores the loaded drawable.
object ImageLoaderLoadThumbnail1 : Function1<Drawable, Unit> {
    /**
     * A stateless singleton, so one instance can serve as the shared no-op default.
     */
    override fun invoke(drawable: Drawable) {}
}
