package app.plus.detail

/**
 * Implementers must supply a handler for every playback action.
 */
interface PlayerControls {
    fun onPlay()
    fun onPause()
    fun onNext()
    fun onPrevious()
    fun onSeekForward()
    fun onSeekBackward()
    fun onFullscreen()
    fun onExit()
}
