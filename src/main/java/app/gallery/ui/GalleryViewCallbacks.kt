/*
 * Lets selection logic update the view and ask whether more items fit.
 */
package app.gallery.ui

import app.gallery.model.Album

interface GalleryViewCallbacks {
    fun setSelectedCount(count: Int)

    fun canSelectMore(): Boolean

    fun setPreviewItem(item: Album)

    fun updateSelection(list: List<SelectedGalleryResource>)
}
