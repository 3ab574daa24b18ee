/*
 * Logs each new effects list's size and names, then pushes it to the board view and the effects
 * timeline. The board gets only the ObjectEffect entries and is moved to the paused position. The
 * timeline count is applied before the effects are set on the timeline.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.util.Log
import com.fenriro.sdk.ve.effects.debugPretty
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import unnamed.AppLogHolder

private class EffectsListObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val effects = value as List<*>
        val logMessage = "handleEffectsChanged count = ${effects.size}, names = ${effects.debugPretty()}"
        Log.d("VideoEditorV2", logMessage)
        AppLogHolder.logger?.log("VideoEditorV2", logMessage)
        val binding = fragment.binding

        binding.boardView.effects = effects.filterIsInstance<ObjectEffect>().toList()
        // A null pause value falls back to position 0.
        val currentPosition = fragment.viewModel.pause.value as Long? ?: 0L
        binding.boardView.setPosition(currentPosition)
        val timelineCount = fragment.viewModel.timelineConfig.timelineCount
        binding.timelineContainer.setTimelineCount(timelineCount)
        binding.timelineContainer.binding.effectsTimeline.setEffects(effects)
    }
}
