package ly.img.android.opengl.textures

import android.graphics.Bitmap
import android.graphics.RectF
import android.opengl.GLES20
import app.video.gl.GlTexture
import render.core.PixelBuffer

/**
 * Stand-in for the photo editor's frame-buffer texture (part of its GL renderer, not served): it
 * keeps its size and sampling parameters and the recording state that callers nest, and renders
 * nothing.
 */
class GlFrameBufferTexture @JvmOverloads constructor(width: Int = 0, height: Int = 0) :
    GlTexture(GLES20.GL_TEXTURE_2D) {

    var width: Int = width
        private set
    var height: Int = height
        private set

    /** Minification, magnification and the two wrap modes, in that order. */
    val filterAndWrap = intArrayOf(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)

    /** How many recordings are open; they nest. */
    var recordDepth = 0
        private set

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /** Sets minification and magnification to [filter]. */
    fun setFilter(filter: Int) {
        filterAndWrap[0] = filter
        filterAndWrap[1] = filter
    }

    /** Takes the size of [source] (when it is one of these; other textures keep the size set). */
    fun changeSize(source: GlTexture) {
        if (source is GlFrameBufferTexture) setSize(source.width, source.height)
    }

    /** Would draw [source] over the whole texture: takes its size, draws nothing. */
    fun drawFullFrameOn(source: GlTexture) {
        changeSize(source)
    }

    /** The texture's pixels (nothing is drawn: a transparent bitmap of its size). */
    fun toBitmap(): Bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)

    /** Would read a [width] x [height] block at [x], [y] into [buffer]: nothing is drawn, so it is left as it is. */
    fun readPixels(buffer: PixelBuffer, x: Int, y: Int, width: Int, height: Int) {
    }

    fun setFilterAndWrap(minFilter: Int, magFilter: Int, wrapS: Int, wrapT: Int) {
        filterAndWrap[0] = minFilter
        filterAndWrap[1] = magFilter
        filterAndWrap[2] = wrapS
        filterAndWrap[3] = wrapT
    }

    /**
     * Would draw the [region] of [source] (a [sourceWidth] x [sourceHeight] frame turned by
     * [rotation] degrees, [flipY] for decoder frames) over this texture on [backgroundColor]:
     * draws nothing.
     */
    fun renderTexture(source: GlTexture, region: RectF, sourceWidth: Int, sourceHeight: Int, rotation: Int, flipY: Boolean, backgroundColor: Int) {
    }

    /** Starts drawing into this texture; with [clear] it starts from [clearColor]. */
    @JvmOverloads
    fun startRecord(clear: Boolean, clearColor: Int = 0) {
        recordDepth++
    }

    fun stopRecord() {
        if (recordDepth > 0) recordDepth--
    }
}
