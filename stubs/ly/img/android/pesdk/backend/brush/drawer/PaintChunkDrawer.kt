package ly.img.android.pesdk.backend.brush.drawer

import app.audio.pcm.RectScaler
import app.lazy.list.pool.Transformation2
import ly.img.android.opengl.programs.PaddedDrawable
import ly.img.android.opengl.programs.ShapeProgram
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.brush.models.PaintChunk

/**
 * Stand-in for the photo editor's brush stroke drawer (part of its GL renderer, not served): it
 * walks the points of the set stroke within the caller's point budget, as the real drawer does
 * frame by frame, and paints nothing.
 */
class PaintChunkDrawer {
    var program: ShapeProgram? = null
    var paddedDrawable: PaddedDrawable? = null
    private var chunk: PaintChunk? = null
    private var scaler: RectScaler? = null

    fun setChunk(chunk: PaintChunk, scaler: RectScaler) {
        this.chunk = chunk
        this.scaler = scaler
    }

    /**
     * Goes on from [fraction] (0 = the stroke's start, 1 = its end) and takes one unit of
     * [budget] (its first element) per point; returns the fraction reached.
     */
    fun draw(transformation: Transformation2, fraction: Float, budget: IntArray): Float {
        val count = chunk?.points?.size ?: 0
        if (count == 0) return 1f
        var index = (fraction * count).toInt()
        while (index < count && budget[0] >= 0) {
            budget[0]--
            index++
        }
        return index.toFloat() / count
    }

    /** The program that shows [texture], the chunk drawn so far. */
    fun getProgram(texture: GlFrameBufferTexture): ShapeProgram? {
        program?.texture = texture
        return program
    }
}
