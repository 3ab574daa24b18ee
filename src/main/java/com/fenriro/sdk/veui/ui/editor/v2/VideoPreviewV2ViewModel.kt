/*
 * Exposes player state to a preview screen as LiveData and turns each playback position into
 * formatted time text and a percentage of the playback range. Construction loads the video ranges,
 * restarts from zero when the position sits near the range end, then collects positions for the
 * view model's lifetime.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.core.CoreContext
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.veui.domain.EffectsManager
import com.fenriro.sdk.veui.ui.editing.VideoPlayerStateHelper
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.AppLogHolder
import unnamed.DurationFormatter
import unnamed.PlaybackRange
import unnamed.VideoTimeline

internal class VideoPreviewV2ViewModel(
	private val coreContext: CoreContext,
	private val coreSession: SdkConfig,
	private val playerStateHelper: VideoPlayerStateHelper,
	effectsManager: EffectsManager
) : ViewModel() {

	val playbackPosition = playerStateHelper.viewport
	val effectsState = effectsManager.effectsLiveData
	val positionLiveData = playerStateHelper.playbackPosition.asLiveData()
	val durationState = playerStateHelper.isPlaying
	val messageText = MutableLiveData("")
	val progressPercent = MutableLiveData(0)

	private class ProgressCollector(
		private val viewModel: VideoPreviewV2ViewModel
	) : FlowCollector<Long> {
		override suspend fun emit(value: Long) {
			viewModel.messageText.value = DurationFormatter.format(viewModel.timeline, value)
			// The percentage is the position divided by the range duration, times 100, then
			// truncated, so 2500 of 10000 gives 25.
			viewModel.progressPercent.value = ((value.toFloat() / viewModel.playbackRange.duration) * 100).toInt()
		}
	}

	/**
	 * These are declared above init, which reads playbackRange, and Kotlin runs initializers in
	 * declaration order.
	 */
	private val timeline = VideoTimeline()
	private val playbackRange = PlaybackRange()

	init {
		playbackRange.setRanges(playerStateHelper.videoRanges)
		val value = playerStateHelper.playbackPosition.value
		// Restart from the beginning when the position is at the end of the video
		if (abs((value ?: 0L) - playbackRange.duration) < 100) {
			playerStateHelper.seekToPosition(0)
			playerStateHelper.play(true, true)
		}
		// viewModelScope uses the main dispatcher, so emit sets LiveData values on the main
		// thread, and collection stops when the view model is cleared.
		viewModelScope.launch(EmptyCoroutineContext) {
			playerStateHelper.playbackPosition.collect(ProgressCollector(this@VideoPreviewV2ViewModel))
		}
	}

	fun requestPlay(play: Boolean) {
		val message = "Preview: request play = $play"
		AppLogHolder.logger?.log("VideoEditorV2", message)
		playerStateHelper.play(play, true)
	}
}
