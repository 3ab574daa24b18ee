/*
 * Supplies an ImageLoader on each invoke by passing the stored callbacks to e.g, then the
 * ImageLoader class, a null and the stored parameters to b.
 */
package com.fenriro.sdk.veui.ui.editor

import android.content.ComponentCallbacks
import app.showcase.core.e
import app.media.effects.ImageLoader

internal class ImageLoaderInjector(
    private val callbacks: ComponentCallbacks,
    qualifier: e0.e.c.i.a?,
    private val parameters: Function0<*>?
) : Function0<ImageLoader> {

    override fun invoke(): ImageLoader = e.g(callbacks).b(ImageLoader::class, null, parameters)
}
