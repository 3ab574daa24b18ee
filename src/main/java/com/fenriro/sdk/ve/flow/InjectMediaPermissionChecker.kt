package com.fenriro.sdk.ve.flow

import android.content.ComponentCallbacks
import app.media.effects.MediaPermissionChecker
import app.showcase.core.g

internal class InjectMediaPermissionChecker(
    private val callbacks: ComponentCallbacks
) : () -> Any {
    /**
     * Looks up MediaPermissionChecker on every call; nothing is cached here.
     */
    override fun invoke(): Any = callbacks.g()
        .b(MediaPermissionChecker::class, null, null)
}
