package app.media.effects

/**
 * Size, margins and rotation of one layout, all as whole numbers.
 */
interface LayoutMetrics {
    val width: Int
    val height: Int
    val marginTop: Int
    val marginBottom: Int
    val rotation: Int
}
