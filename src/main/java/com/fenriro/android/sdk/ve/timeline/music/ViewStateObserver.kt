/*
 * Pushes each view state it is invoked with into the wrapped LiveData, so it can be passed
 * wherever a state callback is expected.
 */
package com.fenriro.android.sdk.ve.timeline.music

import androidx.lifecycle.MutableLiveData

class ViewStateObserver(val liveData: MutableLiveData<MusicEditorViewModel.MusicEditorViewState>) : (MusicEditorViewModel.MusicEditorViewState) -> Unit {
    override fun invoke(state: MusicEditorViewModel.MusicEditorViewState) {
        liveData.value = state
    }
}
