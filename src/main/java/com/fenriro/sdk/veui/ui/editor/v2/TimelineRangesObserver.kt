/*
 * Reconciles the timeline's video container with a new TimelineState by matching range views to
 * ranges by id. Views of vanished ranges are removed, surviving views keep their view but take the
 * new range data, and each new range gets a VideoTimelineView inside a VideoTimelineWrapperView
 * inside a TimelineRangeView. When transitions are enabled, every transition view is torn down and
 * rebuilt from the state. Last, one relayout is posted to the container so positions are worked
 * out after all adds and removes.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineRangeView
import com.fenriro.sdk.veui.ui.widget.timeline.VideoTimelineView
import com.fenriro.sdk.veui.ui.widget.timeline.VideoTimelineWrapperView
import com.selrevel.R
import kotlin.math.roundToInt
import unnamed.TimelineState
import unnamed.TransitionView

internal class TimelineRangesObserver(private val fragment: VideoEditorV2Fragment) :
    (TimelineState) -> Unit {

    override fun invoke(state: TimelineState) {
        val timelineContainer = fragment.binding.timelineContainer
        val ranges = state.ranges
        val transitions = state.transitions
        val videoContainer = timelineContainer.binding.videoContainer
        val clickInterval = ClickInterval.SHORT

        // Remove views of ranges that are no longer present
        val rangeIds = ranges.map { it.id }
        // Removal reads the old rangeViews list before it is reassigned, so old ids [1, 2, 3]
        // against new ids [1, 3] remove only the view of range 2.
        videoContainer.rangeViews
            .filter { !rangeIds.contains(it.first.id) }
            .forEach { videoContainer.removeView(it.second) }

        // Reuse views of known ranges, create views for new ones
        videoContainer.rangeViews = ranges.map { range ->
            val existing = videoContainer.rangeViews.firstOrNull { it.first.id == range.id }
            if (existing != null) {
                // The same view object is kept and only its paired range is swapped, so the width
                // set at creation is not recomputed here for reused views.
                existing.copy(first = range)
            } else {
                val timelineView = VideoTimelineView(videoContainer.context)
                timelineView.id = View.generateViewId()
                // Width in pixels is pixelsPerMs times the play duration, rounded; for example,
                // 0.1 px/ms times 2500 ms gives 250 px.
                val width = (videoContainer.pixelsPerMs * range.playDurationMs).roundToInt()
                val itemHeight = videoContainer.itemHeight
                timelineView.layoutParams = ViewGroup.LayoutParams(width, itemHeight)
                timelineView.setBgColor(videoContainer.itemBgColor)
                timelineView.setCornerRadius(videoContainer.itemCornerRadius)
                timelineView.setActionCallback(videoContainer.itemActionCallback)

                // The wrapper takes its width from its child through WRAP_CONTENT but shares the
                // fixed item height.
                val wrapperView = VideoTimelineWrapperView(videoContainer.context, null, 0)
                wrapperView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight)
                wrapperView.addView(timelineView)
                // setup runs only after timelineView has been added as the wrapper's child.
                wrapperView.setup()
                wrapperView.foreground = ContextCompat.getDrawable(
                    wrapperView.context,
                    R.drawable.bg_selectable_video_timeline
                )

                val rangeView = TimelineRangeView(
                    videoContainer.handleWidth,
                    videoContainer.handleHeight,
                    wrapperView,
                    videoContainer.context
                )
                rangeView.id = View.generateViewId()
                rangeView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // With the SHORT interval, several quick taps inside one interval reach the range
                // click listener only once.
                rangeView.setOneFirePerIntervalClickListener(
                    clickInterval,
                    videoContainer.onRangeClickListener
                )
                rangeView.setOnTouchListener(videoContainer.onRangeTouchListener)
                rangeView.setOnLongClickListener(videoContainer.onRangeLongClickListener)
                // Center the range view vertically once its size is known
                rangeView.doOnLayout {
                    // This runs after layout because the container height may not be known
                    // earlier; a 120 px container with 80 px items gives y = 20.
                    rangeView.y = (videoContainer.height.toFloat() - videoContainer.itemHeight) / 2
                }
                // placeRangeView is called before addView, on a view that is not yet attached.
                videoContainer.placeRangeView(rangeView, range)
                videoContainer.addView(rangeView)
                Pair(range, rangeView)
            }
        }

        // Transitions are not diffed: all old views are dropped and new ones are built, with each
        // transition stored as its view's tag. When transitions are disabled, the old views and
        // list are left as they were.
        if (videoContainer.isTransitionsEnabled) {
            videoContainer.transitionViews.forEach { videoContainer.removeView(it.second) }
            videoContainer.transitionViews = transitions.map { transition ->
                val transitionView = TransitionView(videoContainer.context)
                transitionView.id = View.generateViewId()
                transitionView.tag = transition
                val size = videoContainer.transitionViewSize
                transitionView.layoutParams = FrameLayout.LayoutParams(size, size)
                transitionView.background = ContextCompat.getDrawable(
                    transitionView.context,
                    videoContainer.transitionBackgroundRes
                )
                transitionView.setIconSize(videoContainer.transitionIconSize)
                transitionView.setIcon(transition.type.iconRes)
                transitionView.setOneFirePerIntervalClickListener(
                    clickInterval,
                    videoContainer.onTransitionClickListener
                )
                videoContainer.placeTransitionView(transitionView, transition, false)
                videoContainer.addView(transitionView)
                Pair(transition, transitionView)
            }
        }

        val relayoutRunnable = videoContainer.relayoutRunnable
        // Removing any pending relayout before posting leaves only one queued, so several state
        // updates that arrive before it runs share one relayout.
        videoContainer.removeCallbacks(relayoutRunnable)
        videoContainer.post(relayoutRunnable)
    }
}
