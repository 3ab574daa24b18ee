package app.misabex.edit.listeners

/**
 * Callbacks for playback start, stop and release.
 */
interface PlayerCallbacks {

    fun onPlay()

    fun onStop()

    fun onRelease()

}
