package app.gallery.preview

/**
 * Holds a single ready flag, false on creation.
 */
internal class PreviewState {
    var ready: Boolean = false
}
