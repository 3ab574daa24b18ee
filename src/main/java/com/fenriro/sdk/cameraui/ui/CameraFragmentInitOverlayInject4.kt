/*
 * Supplies ProgressCallbacks on each call by passing the stored callbacks to e.g and asking b for
 * ProgressCallbacks::class with null further arguments.
 */
package com.fenriro.sdk.cameraui.ui

import android.content.ComponentCallbacks
import app.showcase.core.e
import app.camera.control2.ProgressCallbacks

class CameraFragmentInitOverlayInject4(
    private val callbacks: ComponentCallbacks,
    qualifier: e0.e.c.i.a?,
    parameters: (() -> Any?)?
) : Function0<ProgressCallbacks> {
    override fun invoke(): ProgressCallbacks =
        e.g(callbacks).b(ProgressCallbacks::class, null, null)
}
