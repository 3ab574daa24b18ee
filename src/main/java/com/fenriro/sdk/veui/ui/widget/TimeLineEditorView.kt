/*
 * Hosts a seek bar, a row of thumbnails and a strip of effect bands, all inflated from one layout
 * and styled from XML attributes. setDuration sets the seek bar range to the measured width in
 * pixels, and setProgressPosition maps a position in duration units onto that range, so
 * setDuration has to be applied first. Thumbnail bitmaps and their range metadata pass straight to
 * the thumbnails view, whose size callbacks go to a TimeLineCallbackAdapter built on this view.
 * The effects history stack lives in a TimeLineEntries holder, and assigning a new stack pushes
 * its current entries to the effects view.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.editor.util.ViewIds
import app.editor.drafts.TimeLineEntries
import app.editor.drafts.TimeLineEntryPosition
import app.editor.listeners.SeekBarProgressListener
import app.editor.listeners.TimeLineCallbackAdapter
import app.thumb.collector.ThumbCollectorThread
import app.ui.anim.layoutInflater
import com.selrevel.R
import java.util.ArrayList
import java.util.Stack

class TimeLineEditorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var actionCallback: TimeLineCallback? = null
    private var duration: Int = 0
    val durationMs: Int
        get() = duration
    /**
     * The last position passed to setProgressPosition, in duration units.
     */
    internal var progressPosition: Int = 0
    /**
     * Seek bar pixels per duration unit. It is 0 until setDuration has been applied, and also for
     * a zero duration, which keeps the division from running on zero.
     */
    internal var pixelsPerUnit: Double = 0.0
    internal val effectsHistoryHolder = TimeLineEntries()
    var effectsHistory: Stack<ArrayList<TimeLineEntryPosition>>
        get() = effectsHistoryHolder.historyStack
        set(history) {
            effectsHistoryHolder.historyStack = history
            findViewById<TimelineEffectsView>(R.id.timelineEffectsView).effectsList =
                effectsHistoryHolder.currentEntries
        }

    /**
     * Built on this view and attached to the seek bar in init.
     */
    private val seekBarListener = SeekBarProgressListener(this)

    init {
        context.layoutInflater().inflate(R.layout.view_timeline_editor, this)
        clipChildren = false

        // Attributes are read by index into R.styleable.TimeLineEditorView, so these indexes must
        // match that array's order.
        context.obtainStyledAttributes(attrs, R.styleable.TimeLineEditorView).apply {
            // Any attribute that is missing falls back to the resource or dimension given beside
            // it.
            val thumbResId = getResourceId(6, R.drawable.ic_editor_thumb)
            @ColorRes val thumbColorId = getResourceId(7, android.R.color.white)
            // Both overlay heights are in pixels and default to the same timeline_overlay_height
            // dimension.
            @Dimension val heightId = getDimensionPixelSize(
                5,
                context.resources.getDimensionPixelSize(R.dimen.timeline_overlay_height)
            )
            findViewById<ThumbnailsView>(R.id.timelineThumbNailsView).updateLayoutParams {
                height = heightId
            }
            // Defaults to fully opaque and is applied to the effects view only.
            val overlaysAlpha = getFloat(1, 1.0f)
            findViewById<TimelineEffectsView>(R.id.timelineEffectsView).alpha = overlaysAlpha

            @Dimension
            val effectsHeight = getDimensionPixelSize(
                2,
                context.resources.getDimensionPixelSize(R.dimen.timeline_overlay_height)
            )
            findViewById<TimelineEffectsView>(R.id.timelineEffectsView).updateLayoutParams {
                height = effectsHeight
            }
            @Dimension
            val cornerRadius = getDimension(0, 0.0f)
            findViewById<ThumbnailsView>(R.id.timelineThumbNailsView).setCornerRadius(cornerRadius)
            findViewById<TimelineEffectsView>(R.id.timelineEffectsView).setCornerRadius(cornerRadius)

            // Set SeekBar
            @Dimension val thumbWidth = getDimensionPixelSize(
                4,
                context.resources.getDimensionPixelSize(R.dimen.timeline_editor_thumb_width)
            )
            @Dimension val thumbHeight = getDimensionPixelSize(
                3,
                context.resources.getDimensionPixelSize(R.dimen.timeline_editor_thumb_height)
            )
            findViewById<AppCompatSeekBar>(R.id.timelineSeekBar).run {
                // The drawable is cast to GradientDrawable, so a thumb resource of any other type
                // makes the cast throw here. It is then sized and tinted from the attributes.
                thumb = ContextCompat.getDrawable(context, thumbResId) .apply {
                    this as GradientDrawable
                    setSize(thumbWidth, thumbHeight)
                    setColor(ColorStateList.valueOf(ContextCompat.getColor(context, thumbColorId)))
                }
                setOnSeekBarChangeListener(seekBarListener)
            }
            // Half the seek thumb width becomes the horizontal padding of all three children, so
            // their content areas share the same left and right edges. Example: a 24 px thumb
            // gives 12 px on each side.
            val origin = thumbWidth / 2
            listOf(
                findViewById<AppCompatSeekBar>(R.id.timelineSeekBar),
                findViewById<ThumbnailsView>(R.id.timelineThumbNailsView),
                findViewById<TimelineEffectsView>(R.id.timelineEffectsView)
            ).forEach {
                it.setPadding(origin, it.paddingTop, origin, it.paddingBottom)
            }
            recycle()
        }

        // Size changes in the thumbnails view reach the host through this adapter.
        findViewById<ThumbnailsView>(R.id.timelineThumbNailsView).actionCallback = TimeLineCallbackAdapter(this)
    }

    fun setDuration(newDuration: Int) {
        // measuredWidth is only known after layout, so before the first layout, or while one is
        // pending, a one-shot listener applies the range and scale afterwards.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(object: OnLayoutChangeListener {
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
                    v.removeOnLayoutChangeListener(this)
                    findViewById<AppCompatSeekBar>(R.id.timelineSeekBar).max = measuredWidth
                    duration = newDuration
                    // Example: a width of 1000 and a duration of 20000 give 0.05 px per unit.
                    pixelsPerUnit = if (newDuration == 0) 0.0 else measuredWidth / duration.toDouble()
                }
            })
        } else {
            findViewById<AppCompatSeekBar>(R.id.timelineSeekBar).max = measuredWidth
            duration = newDuration
            pixelsPerUnit = if (newDuration == 0) 0.0 else measuredWidth / duration.toDouble()
        }
    }

    fun setProgressPosition(newPosition: Int) {
        progressPosition = newPosition
        // The result is truncated to whole pixels. Example: at 0.05 px per unit, position 5000
        // gives progress 250, and before setDuration applies, every position gives 0.
        val scaledPosition = (progressPosition * pixelsPerUnit).toInt()
        findViewById<AppCompatSeekBar>(R.id.timelineSeekBar).progress = scaledPosition
    }

    fun setThumbs(thumbs: List<Bitmap>) {
        findViewById<ThumbnailsView>(R.id.timelineThumbNailsView).setThumbs(thumbs)
    }

    fun setThumbsMeta(meta: ThumbCollectorThread.ResultVideoThumbsMeta) {
        findViewById<ThumbnailsView>(R.id.timelineThumbNailsView).setThumbsMeta(meta)
    }

    fun setTimelineClickable(isClickable: Boolean) {
        // Disabling stops the user from dragging the seek bar, while setProgressPosition still
        // moves it.
        findViewById<AppCompatSeekBar>(R.id.timelineSeekBar).isEnabled = isClickable
    }

    interface TimeLineCallback {
        fun getAspectRatio(): Float
        /**
         * These first two methods have the same signatures as ThumbnailsCallback's.
         */
        fun onThumbParamsChanged(thumbParams: ThumbnailsView.ThumbParams)
        fun onSeek(position: Int)
        fun onSeekStart()
        fun onSeekEnd()
    }
}
