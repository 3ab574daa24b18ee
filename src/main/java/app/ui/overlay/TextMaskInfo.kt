package app.ui.overlay

/**
 * Text that a mask effect draws in its named area, in the given ARGB color.
 */
data class TextMaskInfo(val area: String, val text: String, val color: Int)
