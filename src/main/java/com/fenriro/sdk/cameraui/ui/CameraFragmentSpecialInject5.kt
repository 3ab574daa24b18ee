/*
 * Supplies a MediaPermissionChecker on each call by passing the callbacks to e.g and asking b for
 * MediaPermissionChecker::class with null further arguments.
 */
package com.fenriro.sdk.cameraui.ui

import android.content.ComponentCallbacks
import app.showcase.core.e
import app.media.effects.MediaPermissionChecker

class CameraFragmentSpecialInject5(
    private val callbacks: ComponentCallbacks,
    qualifier: e0.e.c.i.a?,
    parameters: (() -> Any?)?
) : Function0<MediaPermissionChecker> {
    override fun invoke(): MediaPermissionChecker =
        e.g(callbacks).b(MediaPermissionChecker::class, null, null)
}
