/*
 * A generic source of a value of type T; it is covariant, so providers of subtypes fit.
 */
package gl.render

interface EffectProvider<out T> {
    fun provide(): T
}
