/*
 * Holds the preview animation's start transform; reading viewTransformation before it is assigned
 * throws.
 */
package app.gallery.preview

object ViewTransformationHolder {
    data class ViewTransformation(
        val leftDelta: Float,
        val topDelta: Float,
        val widthScale: Float,
        val heightScale: Float,
    )

    lateinit var viewTransformation: ViewTransformation
}
