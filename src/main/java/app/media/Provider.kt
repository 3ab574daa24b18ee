/*
 * Generic supplier; the out variance lets Provider<Sub> serve as Provider<Super>.
 */
package app.media

interface Provider<out T> {
    fun provide(): T
}
