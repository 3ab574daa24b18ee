/*
 * Touch position as float x and y plus a long id, compared by value.
 */
package app.ui.overlay

data class TouchParams(val x: Float, val y: Float, val id: Long)
