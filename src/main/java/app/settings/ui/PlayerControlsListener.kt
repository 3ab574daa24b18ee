package app.settings.ui

/**
 * Player gesture and scrub callbacks; scrub-end events are split by end state, with Long variants
 * for long videos.
 */
interface PlayerControlsListener {
    fun onDoubleTapRewind()
    fun onDoubleTapForward()
    fun onRewindClick()
    fun onForwardClick()
    fun onMuteToggle()
    fun onScrubStart()
    fun onScrubProgress()
    fun onScrubEndMidLoop()
    fun onScrubEndPausedAtEnd()
    fun onScrubEndPlayingAtEnd()
    fun onLoopCompleted()
    fun onFullScrub()
    fun onLongVideoEnded()
    fun onKeepWatching()
    fun onShowVideoOverlay()
    fun onShortVideoEnded()
    fun onLongScrubEndShowOverlay()
    fun onLongScrubEndShowKeepWatching()
    fun onLongScrubEndRestartLoop()
    fun onLongScrubEndPlaying()
    fun onLongScrubEndPaused()
    fun onSoundToggle()
}
