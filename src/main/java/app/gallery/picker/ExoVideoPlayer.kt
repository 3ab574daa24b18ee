/*
 * Wraps one ExoPlayer for picker previews. setSource binds a surface and a Uri and registers a
 * first-frame callback, play restarts from the beginning and loops, and release ends the player.
 * setSource must come before play, and no call may follow release, because a released ExoPlayer
 * cannot be reused.
 */
package app.gallery.picker

import android.content.Context
import android.net.Uri
import android.view.SurfaceHolder

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

internal class ExoVideoPlayer(context: Context) : VideoPlayer {

    private val player: ExoPlayer = ExoPlayer.Builder(
        context,
        DefaultRenderersFactory(context),
        DefaultMediaSourceFactory(context)
    ).build()

    private var firstFrameListener: Player.Listener? = null

    override fun setSource(
        surfaceHolder: SurfaceHolder,
        uri: Uri,
        onFirstFrameReceived: () -> Unit
    ) {
        // Removes the previous callback, so only the newest source's onFirstFrameReceived fires.
        firstFrameListener?.let { player.removeListener(it) }
        val listener = FirstFrameListener(onFirstFrameReceived)
        firstFrameListener = listener
        player.addListener(listener)
        player.setVideoSurfaceHolder(surfaceHolder)
        player.prepare()
        // media item for the uri with default configurations
        player.setMediaItem(MediaItem.fromUri(uri))
    }

    override fun play() {
        player.seekTo(0)
        // repeat mode: all
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    override fun release() {
        player.stop()
        player.release()
    }
}
