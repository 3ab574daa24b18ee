/*
 * An immutable pairing of an Effect with its checked and uncheckable flags.
 */
package gl.render

data class CheckableEffect(
    val effect: Effect,
    val checked: Boolean,
    val uncheckable: Boolean,
)
