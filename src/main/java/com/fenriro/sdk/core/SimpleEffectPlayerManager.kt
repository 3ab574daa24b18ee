/*
 * A RendererHost that only serves the plain CameraFrameRenderer, with no effects. One shared
 * renderer is built on first use, sized from the high resolution and the current aspect ratio.
 * createRenderer returns a new renderer at the given size on each call, and the host does not
 * cache it.
 */
package com.fenriro.sdk.core

import android.util.Size
import app.media.EffectRenderer
import app.media.RendererHost
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import gl.render.CameraFrameRenderer

/**
 * Provides a single lazily created [CameraFrameRenderer] (the renderer without effects) instance.
 */
class SimpleEffectPlayerManager(
    private val mediaSizeResolver: ResolutionCalculator,
    private val mediaResolutionProvider: ResolutionProvider,
    private val aspectRatioProvider: AspectRatioProvider,
) : RendererHost {

    /**
     * Built on first getRenderer call without locking, so that first call should come from one
     * thread; its size is fixed at that moment, and later aspect ratio changes do not resize it.
     */
    private val noEffectsPlayerInstance: EffectRenderer by lazy(LazyThreadSafetyMode.NONE) {
        val highResolution = mediaResolutionProvider.getHighResolution()
        val size = mediaSizeResolver.computeSize(highResolution, aspectRatioProvider.provide())
        CameraFrameRenderer(size)
    }

    override fun getRenderer(): EffectRenderer = noEffectsPlayerInstance

    override fun createRenderer(size: Size): EffectRenderer = CameraFrameRenderer(size)

    override fun release() {
        // The underlying effect player instance is not released here.
    }
    
    override fun isReady(): Boolean {
        return false
    }
}
