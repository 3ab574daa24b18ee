/*
 * Fetches MediaPermissionChecker from the Koin container reached through the given
 * ComponentCallbacks, with no qualifier or parameters, returned as Any.
 */
package com.fenriro.sdk.ve.flow

import android.content.ComponentCallbacks
import app.media.effects.MediaPermissionChecker
import org.koin.android.ext.android.getKoin

internal class InjectMediaPermissionChecker(
    private val callbacks: ComponentCallbacks
) : () -> Any {
    override fun invoke(): Any = callbacks.getKoin()
        .get<MediaPermissionChecker>(MediaPermissionChecker::class, null, null)
}
