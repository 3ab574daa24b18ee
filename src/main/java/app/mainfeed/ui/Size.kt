/*
 * Immutable float width and height with data-class equality, hashing and copy.
 */
package app.mainfeed.ui

data class Size(val width: Float, val height: Float)
