/*
 * Asks the fragment's host, if one is set, to open the gallery.
 */
package com.fenriro.sdk.veui.ui.trimmer

class AddFromGalleryAction(
    private val fragment: VideoTrimmerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.host?.openGallery()
    }
}
