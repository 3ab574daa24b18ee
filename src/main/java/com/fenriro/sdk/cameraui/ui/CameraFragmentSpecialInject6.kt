/*
 * Supplies CameraCallbacks on each call by passing the stored callbacks to e.g and asking b for
 * CameraCallbacks::class with null further arguments.
 */
package com.fenriro.sdk.cameraui.ui

import android.content.ComponentCallbacks
import app.showcase.core.e
import app.camera.control2.CameraCallbacks

class CameraFragmentSpecialInject6(
    private val callbacks: ComponentCallbacks,
    qualifier: e0.e.c.i.a?,
    parameters: (() -> Any?)?
) : Function0<CameraCallbacks> {
    override fun invoke(): CameraCallbacks =
        e.g(callbacks).b(CameraCallbacks::class, null, null)
}
