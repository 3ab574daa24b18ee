/*
 * One clip: its source path, plus a start position and duration, both stored as Float.
 */
package gl.render

data class VisualClipVideo(
    val videoSourcePath: String,
    val startPosition: Float,
    val duration: Float
)
