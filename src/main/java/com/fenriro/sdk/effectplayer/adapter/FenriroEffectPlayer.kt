/*
 * Adapts an EffectPlayer to the EffectRenderer interface. Most calls pass straight through. The
 * rest convert this module's enums to the player's enums, build JSON for script calls on the
 * current effect, or read an effect's record duration from its config file. It holds at most one
 * activation forwarder, which is detached before each new load and on release. Any call that needs
 * the effect manager throws IllegalStateException when the player has none, including
 * construction, which mutes effect volume.
 */
package com.fenriro.sdk.effectplayer.adapter

import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import app.media.EffectActivationListener
import app.media.EffectConfigParser
import app.media.EffectRenderer
import app.ui.overlay.EmptyHolder
import app.ui.overlay.TextMaskInfo
import gl.render.ArEffectInfo
import app.effect.listeners.EffectActivatedForwarder
import app.effect.listeners.toFullImageData
import app.effect.listeners.TouchDispatcher
import app.effect.listeners.TouchInputAdapter
import com.fenriro.sdk.Recycler
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.core.params.FullImageDataParams
import com.fenriro.sdk.core.params.PixelFormatType
import com.fenriro.sdk.effect_player.EffectActivatedListener
import com.fenriro.sdk.effect_player.EffectManager
import com.fenriro.sdk.effect_player.EffectPlayer
import com.fenriro.sdk.effect_player.ProcessImageParams
import com.fenriro.sdk.types.PixelFormat
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import org.json.JSONException
import org.json.JSONObject

class FenriroEffectPlayer(
    private val effectPlayer: EffectPlayer,
    private val configParser: EffectConfigParser
) : EffectRenderer {

    private val inputManager = TouchInputAdapter(effectPlayer.inputManager)
    /**
     * NONE mode means no synchronisation, so the first call to getTouchListener must not race
     * across threads.
     */
    private val maskTouchListener by lazy(LazyThreadSafetyMode.NONE) { TouchDispatcher(inputManager) }

    init {
        // Effect sound is muted as soon as the adapter is built.
        effectPlayer.requireEffectManager().setEffectVolume(0f)
    }

    /**
     * This is the only activation forwarder this adapter registers. It is replaced in
     * loadEffectWithListener and unregistered by detachEffectActivatedListener.
     */
    private var effectActivatedListener: EffectActivatedListener? = null

    override fun setConsistencyMode(consistencyMode: ConsistencyMode) {
        effectPlayer.setRenderConsistencyMode(
            when (consistencyMode) {
                ConsistencyMode.SYNCHRONOUS -> com.fenriro.sdk.effect_player.ConsistencyMode.SYNCHRONOUS
                ConsistencyMode.SYNCHRONOUS_WHEN_EFFECT_LOADED -> com.fenriro.sdk.effect_player.ConsistencyMode.SYNCHRONOUS_WHEN_EFFECT_LOADED
                ConsistencyMode.ASYNCHRONOUS_INCONSISTENT -> com.fenriro.sdk.effect_player.ConsistencyMode.ASYNCHRONOUS_INCONSISTENT
                ConsistencyMode.ASYNCHRONOUS_CONSISTENT -> com.fenriro.sdk.effect_player.ConsistencyMode.ASYNCHRONOUS_CONSISTENT
            }
        )
    }

    override fun setTouchHandler(textOnMaskInfo: TextMaskInfo) {
        // With no current effect, the safe call skips the script call. Channels are scaled to
        // 0..1, so colour 0xFF8000 sends R 1.0, G about 0.502 and B 0.0. Alpha is always sent as
        // 1.0, whatever the input colour's alpha.
        effectPlayer.requireEffectManager().current()?.callJsMethod(
            SET_TEXT_ON_MASK_JS_METHOD,
            JSONObject().apply {
                val rgb = floatArrayOf(
                    Color.red(textOnMaskInfo.color) / 255f,
                    Color.green(textOnMaskInfo.color) / 255f,
                    Color.blue(textOnMaskInfo.color) / 255f
                )
                put("area", textOnMaskInfo.area)
                put("text", textOnMaskInfo.text)
                put("R", rgb[0])
                put("G", rgb[1])
                put("B", rgb[2])
                put("A", 1.0)
            }.toString()
        )
    }

    override fun getTouchListener(): View.OnTouchListener {
        return maskTouchListener
    }

    override fun findEffect(path: String): ArEffectInfo {
        val effectInfo = EffectManager.getEffectInfo(path)
        val usesBackground = effectInfo.usesBgSeparation
        val usesTouches = effectInfo.usesTouches
        val configContent = configParser.readFile(
            configParser.buildConfigPath(Uri.parse(path))
        )
        // recordDuration is read in seconds and converted to milliseconds, so 15 becomes 15000. A
        // missing config file gives 0. A missing or non-numeric key, or malformed JSON, throws
        // JSONException, which is logged and also gives 0.
        val effectMaxDuration = if (configContent != null) {
            try {
                TimeUnit.SECONDS.toMillis(
                    JSONObject(configContent).getLong("recordDuration")
                )
            } catch (e: JSONException) {
                Log.w("EffectPlayerHelper", e)
                0L
            }
        } else 0L
        return ArEffectInfo(
            path,
            usesBackground,
            usesTouches,
            effectDuration = effectMaxDuration
        )
    }

    override fun captureImage(
        fullImageDataParams: FullImageDataParams,
        pixelFormatType: PixelFormatType,
        processImageParams: EmptyHolder
    ): ByteBuffer {
        val fullImageData = toFullImageData(fullImageDataParams)
        // RGBA and RGBA_8888 both map to the player's RGBA.
        val pixelFormat = when (pixelFormatType) {
            PixelFormatType.RGB -> PixelFormat.RGB
            PixelFormatType.RGBA, PixelFormatType.RGBA_8888 -> PixelFormat.RGBA
            PixelFormatType.BGR -> PixelFormat.BGR
            PixelFormatType.BGRA -> PixelFormat.BGRA
            PixelFormatType.ARGB -> PixelFormat.ARGB
        }
        val params = ProcessImageParams(false, arrayListOf(), null)
        return effectPlayer.processImage(
            fullImageData,
            pixelFormat,
            params
        ).data
    }

    /**
     * The listener is detached before the empty path is loaded, so the forwarder does not receive
     * that load.
     */
    override fun release() {
        detachEffectActivatedListener()
        effectPlayer.requireEffectManager().load("")
    }

    /**
     * Uses load rather than loadAsync and registers no activation listener.
     */
    override fun loadEffect(path: String) {
        effectPlayer.requireEffectManager().load(path)
    }

    override fun processImage(fullImageDataParams: FullImageDataParams) {
        val fullImageData = toFullImageData(fullImageDataParams)
        effectPlayer.pushFrame(fullImageData)
    }

    override fun captureBlit(width: Int, height: Int) {
        effectPlayer.captureBlit(width, height)
    }

    override fun destroy() {
        Recycler.recycle(effectPlayer)
    }

    override fun draw(): Long {
        return effectPlayer.draw()
    }

    override fun loadEffectWithListener(
        path: String,
        listener: EffectActivationListener?
    ) {
        // A previous forwarder is always removed. A new one is added only when listener is
        // non-null, and then the effect is loaded with loadAsync.
        detachEffectActivatedListener()
        listener?.let {
            effectActivatedListener = EffectActivatedForwarder(it)
            effectPlayer.requireEffectManager()
                .addEffectActivatedListener(effectActivatedListener)
        }
        effectPlayer.requireEffectManager().loadAsync(path)
    }

    /**
     * Evaluates the given script code on the current effect, and does nothing when no effect is
     * loaded.
     */
    override fun unloadEffect(code: String) {
        effectPlayer.requireEffectManager().current()?.evalJs(code, null)
    }

    /**
     * Clears any listener, then asynchronously loads an empty path in place of an effect.
     */
    override fun attach() {
        detachEffectActivatedListener()
        effectPlayer.requireEffectManager().loadAsync(
            "" // empty effect
        )
    }

    override fun processImageAtTime(
        fullImageDataParams: FullImageDataParams,
        time: Long
    ) {
        effectPlayer.pushFrameWithNumber(
            toFullImageData(
                fullImageDataParams
            ), time
        )
    }

    override fun readPixels(
        width: Int,
        height: Int
    ): ByteBuffer? {
        // Always returns null.
        return null
    }

    /**
     * Turns a missing effect manager into IllegalStateException, so callers fail loudly instead of
     * silently skipping.
     */
    fun EffectPlayer.requireEffectManager(): EffectManager {
        return effectManager()
            ?: throw IllegalStateException("Effect manager must not be null")
    }

    /**
     * Unregisters the stored forwarder if there is one, but keeps the reference in the field.
     */
    fun detachEffectActivatedListener() {
        effectActivatedListener?.run {
            effectPlayer
                .requireEffectManager()
                .removeEffectActivatedListener(this)
        }
    }

    /**
     * The three playback methods forward directly to the player.
     */
    override fun playbackPause() {
        effectPlayer.playbackPause()
    }

    override fun playbackPlay() {
        effectPlayer.playbackPlay()
    }

    override fun playbackStop() {
        effectPlayer.playbackStop()
    }

    /**
     * The size is set on the effect manager, not on the player, so it throws when no manager
     * exists.
     */
    override fun setEffectSize(
        width: Int,
        height: Int
    ) {
        effectPlayer
            .requireEffectManager()
            .setEffectSize(width, height)
    }

    /**
     * The texture id and size are passed unchanged; setUseExtCamTex switches the player's use of
     * an external camera texture.
     */
    override fun setExternalCameraTexture(
        textureId: Int,
        width: Int,
        height: Int
    ) {
        effectPlayer.setExternalCameraTexture(textureId, width, height)
    }

    override fun setUseExtCamTex(use: Boolean) {
        effectPlayer.setUseExtCamTex(use)
    }

    /**
     * The surface lifecycle calls forward directly to the player with the same arguments.
     */
    override fun surfaceChanged(
        width: Int,
        height: Int
    ) {
        effectPlayer.surfaceChanged(
            width,
            height
        )
    }

    override fun surfaceCreated(
        width: Int,
        height: Int
    ) {
        effectPlayer.surfaceCreated(width, height)
    }

    override fun surfaceDestroyed() {
        effectPlayer.surfaceDestroyed()
    }

    companion object {
        private const val SET_TEXT_ON_MASK_JS_METHOD = "setTextOnMask"
    }
}
