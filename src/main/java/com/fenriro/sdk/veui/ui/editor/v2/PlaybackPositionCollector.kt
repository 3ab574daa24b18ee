/*
 * Forwards each emitted value, converted to a Long position, to the view model and then to its
 * timeline controller.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import kotlinx.coroutines.flow.FlowCollector

class PlaybackPositionCollector<T>(private val model: VideoEditorV2ViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a Number or this cast throws; fractional values are truncated by
        // toLong.
        val position = (value as Number).toLong()
        model.handlePlayerPosition(position)
        model.timelineController.onPlayerPositionChanged(position, model.videoRecords)
    }

}
