package app.gallery.preview

/**
 * Holds a single flag, false on creation: whether a media preview is open over the gallery.
 */
internal class PreviewState {
    var isPreviewOpen: Boolean = false
}
