/*
 * Holds an area string, a text string and an int color, compared by value.
 */
package app.ui.overlay

data class TextOnMaskInfo(val area: String, val text: String, val color: Int)
