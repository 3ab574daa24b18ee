/*
 * Seeks the publish screen's player back to the start whenever the deprecated state callback
 * reports that playback ended. The other overridden callbacks do nothing.
 */
package app.stories.publish

import com.selrevel.refactor.stories.publish.StoriesPublishActivity
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks

class PublishPlayerListener(private val activity: StoriesPublishActivity) : Player.Listener {
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onIsPlayingChanged(value: Boolean) {
    }

    @Deprecated("Player.Listener's old state callback")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only the ended state is matched; every other state change, and playWhenReady, is
        // ignored.
        when (playbackState) {
            // playback has ended
            4 -> {
                // restart video
                activity.player!!.seekTo(0)
            }
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
    }
}
