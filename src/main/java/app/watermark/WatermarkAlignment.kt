/*
 * Sets where a watermark sits in the frame: one of four corners, each with pixel offsets from its
 * two nearest edges, or Center, which has no offsets.
 */
package app.watermark

import androidx.annotation.Px

sealed class WatermarkAlignment {

    class TopLeft(
        @Px val offsetY: Float = 0f,
        @Px val offsetX: Float = 0f
    ) : WatermarkAlignment()

    class TopRight(
        @Px val offsetY: Float = 0f,
        @Px val offsetX: Float = 0f
    ) : WatermarkAlignment()

    class BottomLeft(
        @Px val offsetY: Float = 0f,
        @Px val offsetX: Float = 0f
    ) : WatermarkAlignment()

    class BottomRight(
        @Px val offsetY: Float = 0f,
        @Px val offsetX: Float = 0f
    ) : WatermarkAlignment()

    object Center : WatermarkAlignment()
}
