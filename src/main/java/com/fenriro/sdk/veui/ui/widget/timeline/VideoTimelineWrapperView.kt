/*
 * Lays out a FrameLayout whose size comes from its visible non-TextView children, taking the
 * largest margin-inclusive width and height among them. Visible TextView children do not affect
 * that size. Instead they are measured EXACTLY to the container's measured size minus their own
 * padding and margins. getVideoTimelineView locates the ThumbnailStripView child by type.
 */
package com.fenriro.sdk.veui.ui.widget.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import app.editor.listeners.timeline.ThumbnailStripView

class VideoTimelineWrapperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var timeLabelText: TextView? = null

    /**
     * Sizes itself to the largest visible non-text child; text labels fill the current measured size
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0
        children
            .filter {
                it.visibility == View.VISIBLE
            }
            .forEach {
                if (it is TextView) {
                    // measuredWidth and measuredHeight still hold the previous pass's result here,
                    // because setMeasuredDimension runs only after the loop; on the very first
                    // pass they are 0.
                    val timeContainerWidth = measuredWidth
                    val timeContainerHeight = measuredHeight
                    val maxTextLabelWidth = timeContainerWidth - it.paddingStart - it.paddingEnd - it.marginStart - it.marginEnd
                    it.measure(MeasureSpec.makeMeasureSpec(maxTextLabelWidth, MeasureSpec.EXACTLY),
                               MeasureSpec.makeMeasureSpec(timeContainerHeight, MeasureSpec.EXACTLY))
                } else {
                    // No used width or height is passed, so each child is offered the full parent
                    // spec minus its own margins.
                    measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0)

                    val lp = it.layoutParams as LayoutParams
                    // A 300x40 child with 8px margins on every side counts as 316x56.
                    val width = it.measuredWidth + lp.leftMargin + lp.rightMargin
                    val height = it.measuredHeight + lp.topMargin + lp.bottomMargin
                    if (maxWidth < width) {
                        maxWidth = width
                    }
                    if (maxHeight < height) {
                        maxHeight = height
                    }
                }

            }

        // Own padding is not added, and with no visible non-text child the result is 0x0.
        setMeasuredDimension(maxWidth, maxHeight)
    }

    /**
     * Returns the first matching child in child order and throws IllegalArgumentException with
     * this message when there is none.
     */
    fun getVideoTimelineView(): ThumbnailStripView =
        requireNotNull(children.firstOrNull { it is ThumbnailStripView } as? ThumbnailStripView) { "TimelineVideoView not found" }


}
