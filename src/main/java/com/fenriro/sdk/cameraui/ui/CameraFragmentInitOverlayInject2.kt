/*
 * Supplies a ThrottledClickGate on each call by passing the stored callbacks to e.g and asking b
 * for ThrottledClickGate::class with null further arguments.
 */
package com.fenriro.sdk.cameraui.ui

import android.content.ComponentCallbacks
import app.showcase.core.e
import app.media.effects.ThrottledClickGate

class CameraFragmentInitOverlayInject2(
    private val callbacks: ComponentCallbacks,
    qualifier: e0.e.c.i.a?,
    parameters: (() -> Any?)?
) : Function0<ThrottledClickGate> {
    override fun invoke(): ThrottledClickGate =
        e.g(callbacks).b(ThrottledClickGate::class, null, null)
}
