package com.fenriro.sdk.veui.ui.editor

import app.autocut.dialog.AutoCutTracksState

class AutoCutTracksObserver(
    private val fragment: EditorFragment
) : (state: AutoCutTracksState) -> Unit {
    /**
     * Every branch sets the error flag, the loading flag and the list, so nothing from a previous
     * state remains shown.
     */
    override fun invoke(state: AutoCutTracksState): Unit = when (state) {
        is AutoCutTracksState.Error -> {
            fragment.editorOverlayView.run {
                setAutoCutMusicLoadingState(false)
                setAutoCutMusicErrorState(true)
                setMusicList(emptyList())
            }
        }
        is AutoCutTracksState.Idle -> {
            fragment.editorOverlayView.run {
                setAutoCutMusicErrorState(false)
                setAutoCutMusicLoadingState(true)
                setMusicList(emptyList())
            }
        }
        is AutoCutTracksState.Success -> {
            fragment.editorOverlayView.run {
                setAutoCutMusicErrorState(false)
                setAutoCutMusicLoadingState(false)
                setMusicList(state.listOfTracks)
            }
        }
    }
}
