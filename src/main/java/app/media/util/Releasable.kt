/*
 * Single-method contract for objects that free their resources when released.
 */
package app.media.util

interface Releasable {
    fun release()
}
