package app.media

import android.view.View
import app.media.effect.EffectInfo
import app.media.model.ImageProcessCallback
import app.media.model.ProcessOptions
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.core.params.FullImageDataParams
import com.fenriro.sdk.core.params.PixelFormatType
import java.nio.ByteBuffer

/**
 * Interface for effect renderer operations.
 */
interface EffectRenderer {
    /**
     * Nullable returns and parameters below mean absence is expected: callers must handle null.
     */
    fun getExternalCameraTexture()
    fun setExternalCameraTexture(textureId: Int, width: Int, height: Int)
    fun setEffectSize(width: Int, height: Int)
    fun captureBlit(width: Int, height: Int)
    fun release()

    fun destroy()
    fun draw(): Long
    fun setUseExtCamTex(use: Boolean)
    fun surfaceCreated(width: Int, height: Int)
    fun surfaceChanged(width: Int, height: Int)
    fun surfaceDestroyed()
    fun playbackPlay()
    fun playbackPause()
    fun playbackStop()
    fun playEffect(path: String)
    /**
     * callback may be null, which means no activation notice is wanted.
     */
    fun loadAsync(path: String, callback: EffectActivationListener?)
    fun unloadEffect(path: String)
    fun getEffectInfo(path: String): EffectInfo?
    fun processImage(image: FullImageDataParams)
    fun processImageAtTime(image: FullImageDataParams, timestamp: Long)
    /**
     * Returns null in some cases, so callers must check the result.
     */
    fun processImageToBuffer(image: FullImageDataParams, format: PixelFormatType, options: ProcessOptions): ByteBuffer?
    fun readPixels(width: Int, height: Int): ByteBuffer?
    fun setConsistencyModeEnable(mode: ConsistencyMode)
    fun setFullImageProcessCallback(callback: ImageProcessCallback)
    fun getTouchListener(): View.OnTouchListener?
}
