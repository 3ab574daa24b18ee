/*
 * Contract for a renderer that draws effects over a camera texture. It receives surface lifecycle
 * calls and sizes; loads, finds and unloads effects; controls playback; processes or captures
 * image data; and exposes touch handling. Implementations decide the threading and the meaning of
 * draw's Long result.
 */
package app.media

import android.view.View
import app.ui.overlay.EmptyHolder
import app.ui.overlay.TextMaskInfo
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.core.params.FullImageDataParams
import com.fenriro.sdk.core.params.PixelFormatType
import gl.render.ArEffectInfo
import java.nio.ByteBuffer

/**
 * Interface for effect renderer operations.
 */
interface EffectRenderer {
    fun setExternalCameraTexture(textureId: Int, width: Int, height: Int)
    fun setEffectSize(width: Int, height: Int)
    fun captureBlit(width: Int, height: Int)
    fun release()

    fun destroy()
    fun attach()
    fun draw(): Long
    fun setUseExtCamTex(use: Boolean)
    fun surfaceCreated(width: Int, height: Int)
    fun surfaceChanged(width: Int, height: Int)
    fun surfaceDestroyed()
    fun playbackPlay()
    fun playbackPause()
    fun playbackStop()
    fun loadEffect(path: String)
    /**
     * listener may be null, which means no activation notice is wanted.
     */
    fun loadEffectWithListener(path: String, listener: EffectActivationListener?)
    fun unloadEffect(code: String)
    fun findEffect(path: String): ArEffectInfo
    fun processImage(fullImageDataParams: FullImageDataParams)
    fun processImageAtTime(fullImageDataParams: FullImageDataParams, time: Long)
    /**
     * Capture and readPixels both return nullable buffers, so callers must handle null before
     * reading pixels.
     */
    fun captureImage(fullImageDataParams: FullImageDataParams, pixelFormatType: PixelFormatType, processImageParams: EmptyHolder): ByteBuffer?
    fun readPixels(width: Int, height: Int): ByteBuffer?
    fun setConsistencyMode(consistencyMode: ConsistencyMode)
    fun setTouchHandler(textOnMaskInfo: TextMaskInfo)
    /**
     * The return type is nullable, so a renderer may have no touch listener to attach to a View.
     */
    fun getTouchListener(): View.OnTouchListener?
}
