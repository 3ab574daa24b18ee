/*
 * Per-side spacing values consumed by OffsetItemDecoration.
 */
package app.effects.ui

data class Offset(
    val top: Int,
    val bottom: Int,
    val left: Int,
    val right: Int
)
