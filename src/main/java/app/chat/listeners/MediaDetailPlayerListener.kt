/*
 * Player listener for the media detail screen: it shows the fragment's progress bar only while
 * playback is buffering and logs playback errors, leaving the other events it overrides without
 * effect.
 */
package app.chat.listeners

import android.util.Log
import android.view.View
import com.selrevel.chat.conversation.ChatMediaDetailFragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player

class MediaDetailPlayerListener(val fragment: ChatMediaDetailFragment):
    Player.Listener{
/**
 * Every state other than STATE_BUFFERING, whether idle, ready or ended, hides the bar with
 * INVISIBLE, which keeps its layout space.
 */
override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    fragment.binding.progressBar.visibility =
        if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.INVISIBLE

}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.i("ExoPlayer", "onPlayerError: ${error}")
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }
}
