/*
 * Supplies a DurationFormatter on each call by passing the callbacks to e.g and asking b for it
 * with the stored qualifier.
 */
package com.fenriro.sdk.cameraui.ui

import android.content.ComponentCallbacks
import app.showcase.core.e
import app.media.util.DurationFormatter

class CameraFragmentSpecialInject2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: e0.e.c.i.a?,
    parameters: (() -> Any?)?
) : Function0<DurationFormatter> {

    override fun invoke(): DurationFormatter =
        e.g(callbacks).b(DurationFormatter::class, qualifier, null)
}
