package com.fenriro.android.sdk.ve.timeline.music

import r.u.d0

/**
 * Callable as a state listener; every state it receives is handed to liveData.
 */
class ViewStateObserver(val liveData: d0<MusicEditorViewModel.MusicEditorViewState>) : (MusicEditorViewModel.MusicEditorViewState) -> Unit {
    override fun invoke(state: MusicEditorViewModel.MusicEditorViewState) {
        liveData.m(state)
    }
}
