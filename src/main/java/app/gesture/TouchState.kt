package app.gesture

/**
 * Holds a single enabled flag for touch handling.
 */
class TouchState {

    /**
     * Whether touch handling is enabled. Default is `true`.
     */
    var enabled: Boolean = true
}
