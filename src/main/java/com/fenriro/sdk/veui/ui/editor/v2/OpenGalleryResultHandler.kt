/*
 * Opens the gallery in ADD_TO_VIDEO_EDITING mode with the given music tracks; a null list becomes
 * empty, and nothing happens when the fragment has no galleryResultHandler.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import com.fenriro.sdk.core.domain.OpenGalleryMode

internal class OpenGalleryResultHandler(private val fragment: VideoEditorV2Fragment) :
    (List<String>?) -> Unit {
    override fun invoke(musicTracks: List<String>?) {
        fragment.galleryResultHandler?.openGallery(
            OpenGalleryMode.ADD_TO_VIDEO_EDITING,
            musicTracks.orEmpty()
        )
    }
}
