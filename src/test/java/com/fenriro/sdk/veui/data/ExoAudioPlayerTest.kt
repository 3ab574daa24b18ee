package com.fenriro.sdk.veui.data

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.koin.VideoEditorKoin
import app.media.util.Playback
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's audio player as the app's Playback (the audio browser's and track cut's previews, the camera's
 * track, the countdown), taken from the SDK's Koin: a position plays once or in a loop, a clip range loops,
 * reset(true) stops. The track is a few seconds of silence in a WAV file.
 */
@RunWith(RobolectricTestRunner::class)
class ExoAudioPlayerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stopKoin()

    private fun wav(seconds: Int): Uri = Uri.fromFile(File(context.cacheDir, "track.wav").apply {
        val bytes = seconds * 8000 * 2
        DataOutputStream(FileOutputStream(this)).use { out ->
            fun le32(v: Int) = out.writeInt(Integer.reverseBytes(v))
            fun le16(v: Int) = out.writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
            out.writeBytes("RIFF"); le32(36 + bytes); out.writeBytes("WAVE")
            out.writeBytes("fmt "); le32(16); le16(1); le16(1); le32(8000); le32(16000); le16(2); le16(16)
            out.writeBytes("data"); le32(bytes); out.write(ByteArray(bytes))
        }
    })

    // The player works on its own threads: a few seconds of its time pass.
    private fun play() = repeat(80) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }

    private fun player(): Playback {
        VideoEditorKoin.start(context)
        return GlobalContext.get().get<Playback>()
    }

    @Test
    fun aPositionPlaysOnceToTheEndAndResetStops() {
        val player = player()
        val positions = mutableListOf<Long>()
        player.setPositionListener { positions += it }
        player.setVideoSource(wav(2))
        player.setFade(false, 1_500)
        play()

        assertTrue(positions.first { it > 0 } >= 1_500)
        assertEquals(2_000L, positions.last())
        assertFalse(player.isPlaying)
        player.reset(true)
        play()
        assertFalse(player.isPrepared())
        release(player)
    }

    @Test
    fun aClipRangePlaysInALoop() {
        val player = player()
        val positions = mutableListOf<Long>()
        player.setPositionListener { positions += it }
        player.setVideoSource(wav(4))
        player.setClipRange(500, 1_000)
        play()

        // long after the track's end it still plays the range; the range is checked every 33 ms, so a
        // position read between two checks may lie past its end
        val played = positions.filter { it > 0 }
        assertEquals(500L, played.first())
        assertTrue(played.takeLast(20).count { it in 500L..1_000L } >= 15)
        release(player)
    }

    private fun release(player: Playback) {
        player.release()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
