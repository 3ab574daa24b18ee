/*
 * Immutable record of one export blur region: id, type, time span, and a rectangle with radius
 * whose values default to 0f.
 */
package app.export.flow

data class ExportBlurData(
    val id: String,
    val type: String,
    val startTime: Long,
    val endTime: Long,
    val params: CoordinateParams
) {
    data class CoordinateParams(
        val x: Float = 0f,
        val y: Float = 0f,
        val width: Float = 0f,
        val height: Float = 0f,
        val radius: Float = 0f
    )
}
