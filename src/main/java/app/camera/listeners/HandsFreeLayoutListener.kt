/*
 * Places the minimum-duration label over the hands-free timeline once: it centres the label on the
 * x of the offset duration and keeps it inside the timeline's hit rect.
 */
package app.camera.listeners

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.fenriro.sdk.cameraui.ui.HandsFreeDialog
import com.fenriro.sdk.cameraui.ui.widget.VideoDurationTimeline
import com.selrevel.R
import kotlin.math.max

class HandsFreeLayoutListener(
    private val dialog: HandsFreeDialog,
    private val minDurationMs: Long
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first means later layouts leave the label where it is.
        v.removeOnLayoutChangeListener(this)

        val videoDurationTimeline: VideoDurationTimeline = dialog.findViewById(R.id.handsFreeTimeline)
        videoDurationTimeline.getHitRect(dialog.hitRect)
        val minDurationTextView = dialog.findViewById<TextView>(R.id.handsFreeTimelineMinDuration)

        val deltaX = minDurationTextView.width.toFloat() / 2
        // For example, minDurationMs 3000 against a timeline minimum of 1000 gives 2000, and max
        // keeps the result at least 1000.
        val durationToMoveMs = minDurationMs - videoDurationTimeline.minDurationMs
        val maxDurationX = videoDurationTimeline.durationToX(
            max(
                videoDurationTimeline.minDurationMs,
                durationToMoveMs,
            )
        )

        val hitRect: Rect = dialog.hitRect
        // Subtracting half the label width centres the label; the clamp keeps its left edge
        // between the rect's left and its right minus the full width.
        minDurationTextView.x = (hitRect.left - deltaX + maxDurationX).coerceIn(
            hitRect.left.toFloat(),
            hitRect.right - 2 * deltaX
        )
    }
}
