/*
 * Deletes caption audio files through the file manager, selecting them with isCaptionFile.
 */
package com.fenriro.sdk.veui.ui.editor

import android.util.Log

internal class ClearPreviousCaptionsAudioTask(private val viewModel: EditorViewModel) {
    fun run() {
        Log.d("EditorViewModel", "Clear previous captions audio files")
        viewModel.fileManager.removeFilesIf(::isCaptionFile)
    }
}
