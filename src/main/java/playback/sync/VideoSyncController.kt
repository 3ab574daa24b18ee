package playback.sync

import com.fenriro.sdk.playback.PlayerState

/**
 * Declares the video synchronizer's operations; frame times are Long values marked Us, and
 * computeWaitTime also takes a track index.
 */
interface VideoSyncController {
    /** Called when frame should be dropped */
    fun onSkipFrame()
    fun alignTime(timeUs: Long): Long
    fun isFrameLate(timeUs: Long): Boolean
    fun setPlayerState(value: PlayerState)
    fun computeWaitTime(track: Int, timeUs: Long): Long
    fun resetPositions()
    fun notifyTrackChanged()
    fun flush()
}
