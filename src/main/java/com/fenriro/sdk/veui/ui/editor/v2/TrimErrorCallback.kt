/*
 * Shows the trimmer split-error string in a snackbar on the video editing parent view, reading the
 * binding only when invoked.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import com.selrevel.R
import unnamed.SnackbarHelper

private class TrimErrorCallback(private val fragment: VideoEditorV2Fragment) : () -> Unit {

    override fun invoke() {
        val binding = fragment.binding

        val message = fragment.getString(R.string.trimmer_error_split)
        SnackbarHelper.show(binding.videoEditingParentView, message)
    }
}
