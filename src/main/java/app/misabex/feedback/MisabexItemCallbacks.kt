/*
 * Declares the four callbacks an item screen provides for controls, like state, pausing and
 * progress.
 */
package app.misabex.feedback

interface MisabexItemCallbacks {
    fun showControls()

    fun refreshLikeState()

    fun onPlaybackPaused()

    fun updateProgress()
}
