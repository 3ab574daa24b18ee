package app.gallery.picker

import android.content.Context
import android.net.Uri
import android.view.SurfaceHolder

import com.google.common.collect.RegularImmutableList

import java.util.Collections

import t.q.a.c.a2
import t.q.a.c.b2
import t.q.a.c.i
import t.q.a.c.o1
import t.q.a.c.q1
import t.q.a.c.s3.n

internal class ExoVideoPlayer(context: Context) : VideoPlayer {

    /**
     * One player is built per instance at construction and reused by every setSource call.
     */
    private val player: q1 = q1.b(
        context,
        { o1(context) },
        i(context)
    ).a()

    /**
     * onFirstFrameReceived is reached through a new FirstFrameListener on each call.
     */
    override fun setSource(
        surfaceHolder: SurfaceHolder,
        uri: Uri,
        onFirstFrameReceived: () -> Unit
    ) {
        player.P(FirstFrameListener(onFirstFrameReceived))
        player.n(surfaceHolder)
        player.b()
        // media item for the uri with default configurations
        val clippingConfiguration = a2.d.a()
        val drmConfiguration = a2.f.a(null)
        val liveConfiguration = a2.g_2.a()
        n.f(drmConfiguration.b == null || drmConfiguration.a != null)
        player.E(
            a2(
                "",
                clippingConfiguration.a(),
                a2.i(
                    uri,
                    null,
                    if (drmConfiguration.a != null) a2.f(drmConfiguration, null) else null,
                    null,
                    Collections.emptyList(),
                    null,
                    RegularImmutableList.e,
                    null,
                    null
                ),
                liveConfiguration.a(),
                b2.G,
                a2.j.d,
                null,
            ),
        )
    }

    override fun play() {
        // Rewinds first so every play starts from the beginning rather than the paused position.
        player.seekTo(0)
        // repeat mode: all
        player.S(2)
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    /**
     * The player is created only once, so this object cannot be used again after release.
     */
    override fun release() {
        player.stop()
        player.release()
    }
}
