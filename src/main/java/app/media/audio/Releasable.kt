/*
 * Single-method contract for objects that free held resources when released.
 */
package app.media.audio

interface Releasable {

    fun release();
}
