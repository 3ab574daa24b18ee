/*
 * Shows recorded clips as a horizontal strip of RecordingProgressView entries, optionally
 * separated by split views, clipped to a rounded rectangle. The active TimeLineMode supplies the
 * maximum duration that sets how wide entries get per millisecond and how wide splits are. Callers
 * create entries, add them and then drive the newest one through progress, play time, highlight
 * and deletion calls. On a mode change the companion updater rescales existing entries with width
 * animations, keeping the factor in pixelScale.
 */
package com.fenriro.sdk.cameraui.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.view.ViewCompat
import androidx.core.view.children
import app.camera.attrs.StyleIds
import app.camera.listeners.overlay.RecordingProgressView
import app.camera.listeners.overlay.WidthAnimatorListener
import app.ui.anim.layoutInflater
import com.selrevel.R

internal class TimeLineRecorderView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Width in pixels given to new split views; set by setTimeLineMode from defaultSplitWidth and
     * the mode's scale.
     */
    @JvmField
    var splitWidth = 0

    /**
     * Scale factor that updater both reads to get the visible width and overwrites with the newly
     * computed ratio.
     */
    @JvmField
    var pixelScale = 1.0
    private lateinit var timeLineMode: TimeLineMode

    private val clipPath = Path()

    @ColorInt
    @JvmField
    val backgroundColor: Int

    @ColorInt
    @JvmField
    val splitColor: Int

    @ColorInt
    @JvmField
    val entryColor: Int

    @ColorInt
    @JvmField
    val highlightColor: Int

    @Px
    @JvmField
    val defaultSplitWidth: Int

    @Px
    @JvmField
    val cornerRadius: Int
    /**
     * Divides measured width by the mode's maximum duration, e.g. 600 px over 60000 ms gives 0.01;
     * reading it before timeLineMode is set throws, because the property is lateinit.
     */
    private val msPerPixel: Double
        get() {
            val width = measuredWidth
            val mode = timeLineMode
            return width / mode.maxDurationMs.toDouble()
        }

    /**
     * The newest entry; split views after it are skipped because only RecordingProgressView
     * children match.
     */
    private val lastEntry: RecordingProgressView?
        get() {
            return children.filter { it is RecordingProgressView }.lastOrNull() as? RecordingProgressView
        }

    companion object {
        @JvmStatic
        fun counter(view: TimeLineRecorderView): Long {
            var currentDuration: Long = 0
            view.children.filterIsInstance<RecordingProgressView>()
                .forEach { entry -> currentDuration += entry.durationMs.toLong() }
            return currentDuration
        }

        @JvmStatic
        fun updater(view: TimeLineRecorderView) {
            var currentWidth = 0
            view.children.filterIsInstance<RecordingProgressView>()
                .forEach { entry -> currentWidth += entry.measuredWidth }
            val maxWidth = view.measuredWidth / 2
            val visibleWidth = maxWidth * view.pixelScale
            val scaleRatio = currentWidth / visibleWidth
            view.pixelScale = scaleRatio
            view
                .children
                .filterIsInstance<RecordingProgressView>()
                .forEach { entry ->
                    val updatedWidth = (entry.measuredWidth * scaleRatio).toInt()
                    val animator = ValueAnimator.ofInt(0, updatedWidth)
                    animator.duration = 200
                    animator.interpolator = LinearInterpolator()
                    animator.addUpdateListener(WidthAnimatorListener(entry))
                    // Kept on the entry so setLastEntryPlayTime can later seek this animation.
                    entry.animator = animator
                    animator.start()
                }
        }
    }

    init {
        orientation = HORIZONTAL
        val array =
            context.obtainStyledAttributes(attrs, StyleIds.pickerAttrs)
        backgroundColor = array.getColor(0, Color.TRANSPARENT)
        splitColor = array.getColor(3, Color.BLACK)
        entryColor = array.getColor(5, Color.TRANSPARENT)
        highlightColor = array.getColor(2, Color.TRANSPARENT)
        defaultSplitWidth = array.getDimensionPixelSize(4, 0)
        cornerRadius = array.getDimensionPixelSize(1, 0)
        setBackgroundColor(backgroundColor)
        // Works with the clip path in draw to keep child content inside the rounded shape.
        clipToOutline = true
        array.recycle()
    }

    fun setLastEntryPlayTime(playTimeMs: Long) {
        lastEntry?.animator?.run {
            // Moves the animation forward only; an earlier play time is ignored.
            if (currentPlayTime < playTimeMs) {
                currentPlayTime = playTimeMs
            }
        }
    }

    fun setTimeLineMode(newMode: TimeLineMode) {
        // msPerPixel needs a measured width, so the mode is applied now only when layout is done,
        // otherwise on the next layout change.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            // Existing entries are rescaled only when an earlier mode exists and there are
            // children to animate.
            if (::timeLineMode.isInitialized && childCount > 0) {
                updater(this)
            }
            timeLineMode = newMode
            // Pixels per second; splits get at most half of it, e.g. 0.01 × 1000 = 10 px, so a
            // default of 16 px becomes 5 px.
            val width = msPerPixel * 1000
            if (defaultSplitWidth > width)
                splitWidth = width.toInt() / 2 else splitWidth = defaultSplitWidth
        } else
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed first so the deferred update runs once.
                    view.removeOnLayoutChangeListener(this)
                    if (::timeLineMode.isInitialized && childCount > 0) {
                        updater(this@TimeLineRecorderView)
                    }
                    timeLineMode = newMode
                    val width = msPerPixel * 1000
                    if (defaultSplitWidth > width)
                        splitWidth = width.toInt() / 2 else splitWidth = defaultSplitWidth
                }
            })
    }

    fun addSplitView() {
        val splitView =
            context.layoutInflater().inflate(R.layout.view_time_line_split, this, false)
        val layoutParams = LayoutParams(splitWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        splitView.layoutParams = layoutParams
        // The last entry gives up splitWidth of its layout width, so adding the split does not
        // widen the strip.
        updateLastProgressView { p ->
            p.width -= splitWidth
        }
        splitView.setBackgroundColor(splitColor)
        addView(splitView)
    }

    override fun draw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.draw(canvas)
    }

    /**
     * The entry is not attached here and starts at zero width; its msPerPixel is copied from the
     * current mode, so a later mode change does not update it.
     */
    fun createEntry(): RecordingProgressView {
        val progressView = RecordingProgressView(context, null)
        progressView.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        progressView.msPerPixel = msPerPixel
        progressView.setColor(entryColor)
        progressView.cornerRadius = cornerRadius
        return progressView
    }

    fun hasEntries(): Boolean {
        return children.any { progress: View? -> progress is RecordingProgressView }
    }

    fun highlightLastEntry() {
        lastEntry?.setColor(highlightColor)
    }

    fun resetLastEntryColor() {
        lastEntry?.setColor(entryColor)
    }

    /**
     * Reassigning the edited params makes the entry relayout; nothing happens when there is no
     * entry.
     */
    fun updateLastProgressView(
        updater: (layoutParams: LayoutParams) -> Unit,
    ) {
        val lastEntry = lastEntry
        if (lastEntry != null) {
            val layoutParams = lastEntry.layoutParams as LayoutParams
            updater.invoke(layoutParams)
            lastEntry.layoutParams = layoutParams
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt on each size change so the clip matches the current bounds and cornerRadius.
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )
    }

    /** Removes the newest recording entry with the split view after it. */
    fun deleteLast() {
        val last = lastEntry ?: return
        val index = indexOfChild(last)
        // The following child is removed first so index still points at the entry; when the entry
        // is the final child only it is removed.
        if (index + 1 < childCount) removeViewAt(index + 1)
        removeView(last)
    }

    fun setRecordingProgress(progressMs: Long) {
        lastEntry?.run {
            this.setRecordingProgress(progressMs)
        }
    }

    /**
     * Modes are equal when their maximum durations match.
     */
    class TimeLineMode(val maxDurationMs: Long) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeLineMode) return false
            val mode = other
            return maxDurationMs == mode.maxDurationMs
        }

        override fun hashCode(): Int {
            return maxDurationMs.hashCode()
        }

        override fun toString(): String {
            return "TimeLineMode(maxDurationMs=$maxDurationMs)"
        }
    }
}
