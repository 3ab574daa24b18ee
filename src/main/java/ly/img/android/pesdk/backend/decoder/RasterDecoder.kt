package ly.img.android.pesdk.backend.decoder

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.constant.DrawableState
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A decoder of pixel images: subclasses decode a slice of the source (in source pixels, or the
 * whole source when null) at a whole sample size, and the bitmap requests are mapped onto that.
 */
abstract class RasterDecoder : Decoder {

    constructor() : super()

    constructor(resources: Resources, resourceId: Int) : super(resources, resourceId)

    constructor(resources: Resources, uri: Uri) : super(resources, uri)

    abstract fun decodeAsBitmap(slice: MultiRect?, sampleSize: Int): Bitmap?

    override fun getBitmap(boundsWidth: Int, boundsHeight: Int, fitIntoBounds: Boolean, state: DrawableState?): Bitmap? {
        return decodeAsBitmap(null, calculateSample(boundsWidth.toFloat(), boundsHeight.toFloat(), fitIntoBounds))
    }

    override fun getBitmap(bounds: RectF, region: RectF): Bitmap? {
        // bounds is the whole source drawn at bounds' size, so region maps back by the exact sample
        val exactSample = calculateExactSample(bounds.width(), bounds.height(), false)
        val slice = MultiRect.obtainFromRectF(region)
        slice.offset(-bounds.left, -bounds.top)
        slice.scale(exactSample)
        return decodeAsBitmap(slice, max(exactSample.toInt(), 1)).also { slice.recycle2() }
    }

    override fun getBitmap(slice: MultiRect, sampleSize: Int): Bitmap? {
        return decodeAsBitmap(slice, sampleSize)
    }

    /**
     * Crops a bitmap that was decoded whole at sampleSize to slice (in source pixels), for sources
     * that cannot decode a region. Without a slice the bitmap is returned as it is.
     */
    protected fun Bitmap?.fallbackCrop(slice: MultiRect?, sampleSize: Int): Bitmap? {
        if (this == null || slice == null) return this
        val sample = max(sampleSize, 1).toFloat()
        val left = min(max((slice.left / sample).roundToInt(), 0), width - 1)
        val top = min(max((slice.top / sample).roundToInt(), 0), height - 1)
        val right = min(max((slice.right / sample).roundToInt(), left + 1), width)
        val bottom = min(max((slice.bottom / sample).roundToInt(), top + 1), height)
        return Bitmap.createBitmap(this, left, top, right - left, bottom - top)
    }
}
