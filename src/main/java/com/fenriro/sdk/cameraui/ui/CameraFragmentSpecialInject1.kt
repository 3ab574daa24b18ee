/*
 * Supplies an ImageLoader on each call by passing the callbacks to e.g and asking b for
 * ImageLoader::class, forwarding the stored parameters.
 */
package com.fenriro.sdk.cameraui.ui

import android.content.ComponentCallbacks
import app.showcase.core.e
import app.media.effects.ImageLoader

class CameraFragmentSpecialInject1(
    private val callbacks: ComponentCallbacks,
    qualifier: e0.e.c.i.a?,
    private val parameters: (() -> Any?)?
) : Function0<ImageLoader> {

    override fun invoke(): ImageLoader =
        e.g(callbacks).b(ImageLoader::class, null, parameters)
}
