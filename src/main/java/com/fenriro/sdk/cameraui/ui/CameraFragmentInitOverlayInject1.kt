/*
 * Supplies an AutoDispose on each call by passing the stored callbacks to e.g and asking b for
 * AutoDispose::class with both further arguments null.
 */
package com.fenriro.sdk.cameraui.ui

import android.content.ComponentCallbacks
import app.showcase.core.e
import lib.sdk.common.core.media.AutoDispose

class CameraFragmentInitOverlayInject1(
    private val callbacks: ComponentCallbacks,
    qualifier: e0.e.c.i.a?,
    parameters: (() -> Any?)?
) : Function0<AutoDispose> {
    override fun invoke(): AutoDispose =
        e.g(callbacks).b(AutoDispose::class, null, null)
}
