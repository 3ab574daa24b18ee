package ly.img.android.opengl.programs

import app.video.gl.GlTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect

/**
 * Stand-in for the photo editor's crop-mask GL program (part of its renderer, not served): it keeps
 * the values the crop-mask pass sets (the mask's region, colour, size and edge) and draws nothing.
 */
class GlProgramCropMask {
    var sourceTextureId = 0
    var backgroundColor = 0
        private set
    var texWidth = 0f
        private set
    var texHeight = 0f
        private set
    var size = 0f
        private set
    var gradientSize = 0f
        private set
    val startPosition = FloatArray(2)
    val region = MultiRect.obtainPermanent()
    private var stageWidth = 1
    private var stageHeight = 1
    var image: GlTexture? = null
        private set

    fun use() {}

    /** The requested [region] of the image, with [cropRect] in it, on a stage of [width] x [height] pixels. */
    fun applyRegion(region: MultiRect, cropRect: MultiRect, width: Int, height: Int) {
        this.region.set(region)
        stageWidth = width
        stageHeight = height
    }

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    fun setTexSize(width: Float, height: Float) {
        texWidth = width
        texHeight = height
    }

    fun setSize(size: Float) {
        this.size = size
    }

    /** A length in image pixels as stage pixels. */
    fun px(value: Float): Float = if (region.width() > 0f) value * stageWidth / region.width() else value

    fun setGradientSize(size: Float) {
        gradientSize = size
    }

    fun setStartPosition(x: Float, y: Float) {
        startPosition[0] = x
        startPosition[1] = y
    }

    fun bindImage(texture: GlTexture) {
        image = texture
    }

    fun draw() {}
}
