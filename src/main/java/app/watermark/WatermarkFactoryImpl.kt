/*
 * Creates a WatermarkEffect from the provider's bitmap and the given alignment, and returns null
 * when the provider has no bitmap.
 */
package app.watermark

internal class WatermarkFactoryImpl(
	private val watermarkProvider: WatermarkProvider
) : WatermarkFactory {

	override fun createWatermark(
		alignment: WatermarkAlignment
	): WatermarkEffect? {
		return watermarkProvider.bitmap?.let {
			WatermarkEffect(
				initialBitmap = it,
				alignment = alignment
			)
		}
	}
}
