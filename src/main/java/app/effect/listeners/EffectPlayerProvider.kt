/*
 * Supplies effect renderers built on the SDK EffectPlayer, sized from the high resolution and the
 * current aspect ratio. Construction loads the native library and then runs the given
 * Initializable, so that setup happens before any player is created. getRenderer lazily builds one
 * shared renderer and keeps returning it until release clears the cache. createRenderer instead
 * builds a fresh, uncached renderer for an explicit size.
 */
package app.effect.listeners

import android.util.Size
import app.media.EffectConfigParser
import app.media.EffectRenderer
import app.media.Initializable
import app.media.RendererHost
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import com.fenriro.sdk.effect_player.ConsistencyMode
import com.fenriro.sdk.effect_player.EffectPlayer
import com.fenriro.sdk.effect_player.EffectPlayerConfiguration
import com.fenriro.sdk.effectplayer.adapter.FenriroEffectPlayer

/**
 *  Provides an instance of EffectPlayer
 */
class EffectPlayerProvider(
    private val mediaSizeResolver: ResolutionCalculator,
    private val mediaResolutionProvider: ResolutionProvider,
    private val aspectRatioProvider: AspectRatioProvider,
    private val maxFaces: Int,
    editorUtilityManager: Initializable
) : RendererHost {

    init {
        System.loadLibrary("native-core-sdk")
        editorUtilityManager.initialize()
    }

    private var cachedPlayer: EffectRenderer? = null

    private fun createEffectPlayer(): EffectRenderer {
        // Only the first call after construction or release computes the size and creates a
        // player; later calls return the cached instance.
        if (cachedPlayer == null) {
            val hiRes = mediaResolutionProvider.getHighResolution()
            val size = mediaSizeResolver.computeSize(hiRes, aspectRatioProvider.provide())
            // A null from create becomes an IllegalStateException, so callers never receive a null
            // renderer.
            val effectPlayer = EffectPlayer.create(EffectPlayerConfiguration.create(size.width, size.height))
                ?: throw IllegalStateException("Instance must be initialized!")
            effectPlayer.setMaxFaces(maxFaces)
            effectPlayer.setRenderConsistencyMode(ConsistencyMode.SYNCHRONOUS_WHEN_EFFECT_LOADED)
            return FenriroEffectPlayer(effectPlayer, EffectConfigParser()).also {
                cachedPlayer = it
            }
        }
        return cachedPlayer as EffectRenderer
    }

    override fun getRenderer(): EffectRenderer {
        return createEffectPlayer()
    }

    override fun release() {
        // Only drops the cached reference, so the next getRenderer builds a new player.
        cachedPlayer = null
    }

    override fun isReady(): Boolean = true

    override fun createRenderer(size: Size): EffectRenderer {
        val effectPlayer = EffectPlayer.create(EffectPlayerConfiguration.create(size.width, size.height))
            ?: throw IllegalStateException("EffectPlayer for offline video must be initialized!")
        return FenriroEffectPlayer(effectPlayer, EffectConfigParser())
    }
}
