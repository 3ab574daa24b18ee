/*
 * Declares a single read of a duration in milliseconds.
 */
package app.camera.control2

interface DurationProvider {
    fun getDurationMs(): Long
}
