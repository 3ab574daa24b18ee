/*
 * Declares selection tracking for gallery items: check, toggle, submit lists, register callbacks.
 */
package app.gallery.ui

import app.gallery.model.MediaResource

interface GallerySelectionListener {
    fun setCallbacks(callbacks: GalleryViewCallbacks)

    fun isSelected(item: MediaResource): Boolean

    fun toggleSelection(item: MediaResource)

    fun submitList(items: List<MediaResource>?)
}
