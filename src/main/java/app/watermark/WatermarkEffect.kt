/*
 * Draws a bitmap watermark as an EffectSource. The first call to createEffectRenderer scales the
 * bitmap and computes the watermark's four corner positions from the alignment and the frame size,
 * then stores both. Later calls reuse the stored values and ignore any change in frame size.
 * getRenderParamsProvider reads the stored corners, so calling it before createEffectRenderer
 * throws, because params is lateinit.
 */
package app.watermark

import android.graphics.Bitmap
import android.util.Size
import app.effect.source.BitmapTextureRenderer
import gl.render.EffectSource
import gl.render.FloatArrayBuffer
import gl.render.Renderer
import gl.render.RenderParamsProvider
import java.util.UUID
import kotlin.math.max
import kotlin.math.roundToInt

class WatermarkEffect(
	private val initialBitmap: Bitmap,
	private val alignment: WatermarkAlignment
) : EffectSource {

	/**
	 * Scaled copy made on the first renderer creation. The source bitmap may be recycled after
	 * that, so every renderer draws this copy.
	 */
	private lateinit var drawBitmap: Bitmap
	private lateinit var params: RenderParamsProvider

	override fun getType(): Int = 5

	private val uuid: UUID = UUID.randomUUID()

	override fun getUuid(): UUID = uuid

	override fun getCacheKey(): String = initialBitmap.toString()

	override fun createEffectRenderer(drawSize: Size): Renderer {
		if (!::drawBitmap.isInitialized) {
			// The bitmap's longer side is scaled to a quarter of the matching side of the frame
			val scale = if (max(initialBitmap.width, initialBitmap.height) == initialBitmap.width) {
				// For example, a 400x100 bitmap on a 1920x1080 frame gives scale 480 / 400 = 1.2
				// and a 480x120 watermark; a square bitmap takes this width branch.
				drawSize.width * 0.25f / initialBitmap.width
			} else {
				drawSize.height * 0.25f / initialBitmap.height
			}
			drawBitmap = Bitmap.createScaledBitmap(
				initialBitmap,
				(initialBitmap.width * scale).roundToInt(),
				(initialBitmap.height * scale).roundToInt(),
				true
			)
			val watermarkSize = Size(drawBitmap.width, drawBitmap.height)

			// Each buffer holds four x,y pairs, in pixels of drawSize, in the order top-left,
			// top-right, bottom-left, bottom-right. For BottomRight with a 480x120 watermark on a
			// 1920x1080 frame and no offsets, x runs from 1440 to 1920 and y from 960 to 1080.
			params = when (alignment) {
				is WatermarkAlignment.TopLeft -> FloatArrayBuffer(
					alignment.offsetX, alignment.offsetY,
					watermarkSize.width + alignment.offsetX, alignment.offsetY,
					alignment.offsetX, watermarkSize.height + alignment.offsetY,
					watermarkSize.width + alignment.offsetX, watermarkSize.height + alignment.offsetY
				)
				is WatermarkAlignment.TopRight -> FloatArrayBuffer(
					drawSize.width - watermarkSize.width - alignment.offsetX, alignment.offsetY,
					drawSize.width - alignment.offsetX, alignment.offsetY,
					drawSize.width - watermarkSize.width - alignment.offsetX, watermarkSize.height + alignment.offsetY,
					drawSize.width - alignment.offsetX, watermarkSize.height + alignment.offsetY
				)
				is WatermarkAlignment.BottomLeft -> FloatArrayBuffer(
					alignment.offsetX, drawSize.height - watermarkSize.height - alignment.offsetY,
					watermarkSize.width + alignment.offsetX, drawSize.height - watermarkSize.height - alignment.offsetY,
					alignment.offsetX, drawSize.height - alignment.offsetY,
					alignment.offsetX + watermarkSize.width, drawSize.height - alignment.offsetY
				)
				is WatermarkAlignment.BottomRight -> FloatArrayBuffer(
					drawSize.width - watermarkSize.width - alignment.offsetX, drawSize.height - watermarkSize.height - alignment.offsetY,
					drawSize.width - alignment.offsetX, drawSize.height - watermarkSize.height - alignment.offsetY,
					drawSize.width - watermarkSize.width - alignment.offsetX, drawSize.height - alignment.offsetY,
					drawSize.width - alignment.offsetX, drawSize.height - alignment.offsetY
				)
				is WatermarkAlignment.Center -> FloatArrayBuffer(
					(drawSize.width - watermarkSize.width) / 2f, (drawSize.height - watermarkSize.height) / 2f,
					drawSize.width - (drawSize.width - watermarkSize.width) / 2f, (drawSize.height - watermarkSize.height) / 2f,
					(drawSize.width - watermarkSize.width) / 2f, drawSize.height - (drawSize.height - watermarkSize.height) / 2f,
					drawSize.width - (drawSize.width - watermarkSize.width) / 2f, drawSize.height - (drawSize.height - watermarkSize.height) / 2f
				)
			}

			// Frees the source only once a separate scaled copy exists. createScaledBitmap can
			// hand back the same object when the size is unchanged, and that one is still drawn.
			if (drawBitmap != initialBitmap) initialBitmap.recycle()
		}

		return BitmapTextureRenderer(drawBitmap, drawSize)
	}

	override fun getRenderParamsProvider(): RenderParamsProvider = params
}
