/*
 * Maps each auto-cut tracks state onto the editor overlay. Every branch sets the loading flag, the
 * error flag and the music list together, so none of the three is left over from the previous
 * state.
 */
package com.fenriro.sdk.veui.ui.editor

import app.autocut.dialog.AutoCutTracksState

class AutoCutTracksObserver(
    private val fragment: EditorFragment
) : (AutoCutTracksState) -> Unit {
    override fun invoke(state: AutoCutTracksState): Unit = when (state) {
        // Idle shows the error flag with an empty list and no loading indicator.
        AutoCutTracksState.Idle -> {
            fragment.editorOverlayView.run {
                setAutoCutMusicLoadingState(false)
                setAutoCutMusicErrorState(true)
                setMusicList(emptyList())
            }
        }
        AutoCutTracksState.Loading -> {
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
