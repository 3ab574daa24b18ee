/*
 * Single-method fun interface, so a Kotlin lambda can implement it.
 */
package app.media

fun interface SupportChecker {
    fun isSupported(): Boolean
}
