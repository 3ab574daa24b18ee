/*
 * Keeps the timeline state of items, transitions and position, and builds transitions between
 * ranges. ranges reads the items from stateHolder, and publishData logs the counts before passing
 * a state to stateHolder.m. prepareTransitions reuses a previous transition for the same pair of
 * media IDs and creates a new one otherwise.
 */
package com.fenriro.sdk.veui.ui.editing

import android.util.Log

import com.fenriro.sdk.ve.domain.VideoRecordRange

import unnamed.AppLogHolder
import unnamed.EditorDependencies
import unnamed.TimelineState
import unnamed.TimelineTransition
import unnamed.TransitionDrawParams
import unnamed.t61

private const val TAG = "TimelineVideoPlaylist"

class TimelineVideoPlaylist(val settings: EditorDependencies) {

    /**
     * Empty lists and position 0 serve as both the holder's starting value and lastData.
     */
    private val initialData: TimelineState = TimelineState(
        emptyList(),
        emptyList(),
        0L,
    )

    private val stateHolder = t61<TimelineState>(initialData)

    private var lastData = initialData

    /**
     * Falls back to an empty list when stateHolder.d() yields null.
     */
    val ranges: List<VideoRecordRange>
        get() = stateHolder.d()?.items ?: emptyList()

    val onSplitUnavailable: () -> Unit = {}

    fun TimelineState.publishData() {
        val message = "notifyData = " +
            "items = ${items.size}, transitions = ${transitions.size}, position = $position"
        Log.d(TAG, message)
        AppLogHolder.logger?.log(TAG, message)

        stateHolder.m(this)
    }

    /**
     * Returns an empty list when settings disallow transitions. For each left and right pair, the
     * new transition's boolean is true only when both play lengths exceed 500 ms; for example, 800
     * ms and 400 ms give false.
     */
    fun prepareTransitions(orderedValues: List<VideoRecordRange>): List<TimelineTransition> {
        if (!settings.isTransitionsAllowed) {
            Log.d(TAG, "Cannot prepare transitions: the feature is not allowed!")
            AppLogHolder.logger?.log(TAG, "Cannot prepare transitions: the feature is not allowed!")
            return emptyList()
        }

        val previousSet = stateHolder.d()?.transitions ?: emptyList()
        Log.d(TAG, "prepareTransitions")
        AppLogHolder.logger?.log(TAG, "prepareTransitions")
        return orderedValues.D1().map {
            val (left, right) = it
            // Matching on both fromId and toId keeps an existing transition object whenever the
            // same neighbours meet again.
            previousSet.find { transition ->
                transition.fromId == left.mediaId &&
                    transition.toId == right.mediaId
            } ?: TimelineTransition(
                left.mediaId,
                right.mediaId,
                left.playLengthMs > 500L &&
                    right.playLengthMs > 500L,
                TransitionDrawParams()
            )
        }
    }
}
