/*
 * Supplies the playback layer with an ExoPlayer-based video player.
 */
package app.playback.audioeffects

import android.content.Context
import app.playback.PlaybackController
import app.playback.PlaybackProvider
import app.ve.timeline.TimelineIndex
import com.fenriro.sdk.playback.internal.exoplayer.VideoExoPlayerWrapper

class PlayerWrapperFactory(
    private val context: Context,
    private val provideDurationHelper: () -> TimelineIndex
) : PlaybackProvider {
    // A new wrapper is created on every access
    override fun getPlayer(): PlaybackController =
        VideoExoPlayerWrapper(context, provideDurationHelper())
}
