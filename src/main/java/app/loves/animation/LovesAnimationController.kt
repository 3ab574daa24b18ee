/*
 * Contract for playing, checking, stopping and pausing index-addressed animations.
 */
package app.loves.animation

interface LovesAnimationController {
    fun playAt(index: Int)

    fun getActiveCount(): Int

    fun isPlaying(index: Int): Boolean

    fun stopAll()

    fun pauseAll()

    fun isPaused(): Boolean

    var index: Int
}
