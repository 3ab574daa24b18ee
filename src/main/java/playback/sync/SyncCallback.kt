package playback.sync

import com.fenriro.sdk.playback.PlayerState

/**
 * Declares callbacks for a track change with index and offset, a state change and a flush.
 */
interface SyncCallback {
    fun onTrackChanged(index: Int, offset: Int)
    fun onStateChanged(state: PlayerState)
    fun onFlush()
}
