/*
 * Callback for each timeline state: notifies the view model, runs a background playlist update for
 * every state except the first, then publishes the state.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.TimelineState

internal class VideoPlaylistChangeHandler(
	private val playlistLiveData: MutableLiveData<TimelineState>,
	private val model: VideoEditorV2ViewModel
) : (TimelineState) -> Unit {

	override fun invoke(state: TimelineState) {
		model.onVideoPlaylistChanged(state)
		// Only launch the update when a previous playlist was already published
		if (playlistLiveData.value != null) {
			model.viewModelScope.launch(Dispatchers.Default) {
				launchPlaylistItem(model, state)
			}
		}
		// Set after the check, so the first state is published without any launched update.
		playlistLiveData.value = state
	}
}
