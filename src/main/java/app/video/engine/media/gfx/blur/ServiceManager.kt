package app.video.engine.media.gfx.blur

import app.gfx.blur.LutRenderer
import app.gfx.blur.YuvBlitter

/**
 * Draws a decoded frame's YUV planes (the trimmer's RenderTargetPair.first) through the built
 * [YuvBlitter]; [videoRange] is the planes' limited (video) range.
 */
class ServiceManager(videoRange: Boolean) : LutRenderer {
    private val blitter = YuvBlitter(videoRange)

    override fun render(textureId: Int, flip: Boolean, targets: IntArray, mvpMatrix: FloatArray, texMatrix: FloatArray) =
        blitter.draw(flip, targets, mvpMatrix, texMatrix)

    override fun release() = blitter.release()
}
