/*
 * Owns the GL objects behind a multi-level blur: one or two BlurPass programs, a Blitter and an
 * array of downscaled framebuffers built on demand. obtainFramebuffer reuses a level's buffer
 * until its size stops matching the current width and height. release frees every one of these
 * objects, so all calls here need the GL context they were created in.
 */
package app.gfx.blur

import app.gl.Framebuffer
import app.media.audio.Releasable
import kotlin.math.ceil
import kotlin.math.pow

class BlurFilter(
    externalTexture: Boolean,
    drawWidth: Int,
    drawHeight: Int
): Releasable {
    internal val width = drawWidth
    internal val height = drawHeight

    fun obtainFramebuffer(
        scale: Int,
    ): Framebuffer {
        // scale must lie in 0 until MAX_STEPS * 2, that is 0 to 9, or indexing buffers throws.
        val index = scale
        val level = buffers[index]
        // Every two consecutive levels share the same downscale factor.
        val fboWidth = width / 2.0.pow(scale / 2 + 1).toInt()
        val fboHeight = height / 2.0.pow(scale / 2 + 1).toInt()
        // For example, width 1080 at scale 3 gives 3 / 2 + 1 = 2 and a divisor of 4, so 270; a
        // missing or differently sized level is released and recreated at that size.
        if (level == null || level.width != fboWidth || level.height != fboHeight) {
            level?.release()
            buffers[index] = Framebuffer.create(fboWidth, fboHeight)
        }
        return requireNotNull(buffers[index])
    }

    override fun release() {
        // Slots are set to null so a later obtainFramebuffer recreates them instead of handing
        // back freed buffers.
        buffers.forEachIndexed { i, framebuffer ->
            framebuffer?.release()
            buffers[i] = null
        }
        passes.forEach {
            it.release()
        }
        textureCache.release()
    }

    /**
     * With externalTexture set, this holds an external-texture pass followed by a 2D pass;
     * otherwise it holds only the 2D pass.
     */
    internal val passes = listOfNotNull(
        if (externalTexture) BlurPass(externalTexture = true) else null,
        BlurPass(externalTexture = false)
    )

    internal val textureCache = Blitter(externalTexture = false)

    /**
     * Ten slots, two for each downscale factor, left empty until first requested.
     */
    private val buffers = arrayOfNulls<Framebuffer>(MAX_STEPS * 2)

    internal val scratch = FloatArray(size = 2)

    companion object {
        private const val RADIUS = 5f

        // ceil of 5f gives 5.
        internal val MAX_STEPS = ceil(RADIUS).toInt()

        // Lives in the companion object, so every BlurFilter shares it.
        internal val KERNEL_CACHE = mutableMapOf<Int, KernelParams>()
    }
}
