/*
 * Builds a watermark effect for an alignment, or null when none is available.
 */
package app.watermark

interface WatermarkFactory {

	fun createWatermark(
		alignment: WatermarkAlignment
	): WatermarkEffect?
}
