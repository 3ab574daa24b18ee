package app.gallery.ui

import app.gallery.model.MediaResource

data class SelectedGalleryResource(
    val resource: MediaResource,
    val selectedIndex: Int
) {

    // equality depends on the resource only, not on its index
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedGalleryResource) return false
        return resource == other.resource
    }

    /**
     * The hash matches equals, so one resource at different indexes collapses to a single entry in
     * sets and maps.
     */
    override fun hashCode(): Int {
        return resource.hashCode()
    }
}
