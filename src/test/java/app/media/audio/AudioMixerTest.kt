package app.media.audio

import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The export's audio mixer (native sample mixing is inert here; only the timing is checked). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.fenriro.sdk.core.data"])
class AudioMixerTest {

    private class Frame(override val timestamp: Rational, override val buffer: ByteBuffer) : AudioFrame {
        override fun release() = Unit
        override fun copyWith(timestampSec: Rational, buffer: ByteBuffer): AudioFrame = Frame(timestampSec, buffer)
    }

    @Test
    fun silenceBeforeALateSourceIsStampedFromWhereEachBlockStarts() {
        val stamps = mutableListOf<Rational>()
        val music = AudioMixer.Source(startSec = Rational(1), volume = 1f)
        val mixer = AudioMixer(listOf(music)) { frame ->
            stamps += frame.timestamp
            frame.release()
        }

        mixer.enqueue(music.uuid, Frame(Rational(), ByteBuffer.allocateDirect(19200)))

        // 1 s of silence in blocks of 32000 bytes (1/6 s each), then the music at 1 s
        assertEquals((0L..6L).map { Rational(it, 6) }, stamps)
    }

    @Test
    fun anOpenEndedSourceWhoseDataComesLateIsNotCoveredWithSilenceUntilALaterSourceStarts() {
        val stamps = mutableListOf<Rational>()
        val voice = AudioMixer.Source(volume = 1f)
        val music = AudioMixer.Source(startSec = Rational(1), volume = 1f)
        val mixer = AudioMixer(listOf(voice, music)) { frame ->
            stamps += frame.timestamp
            frame.release()
        }

        mixer.enqueue(music.uuid, Frame(Rational(), ByteBuffer.allocateDirect(19200)))

        // the voice plays from 0 s on, so nothing is emitted until its data comes
        assertEquals(emptyList<Rational>(), stamps)
    }

    @Test
    fun silenceBeforeASourceStartingBetweenTwoSamplesIsFollowedByTheSource() {
        val stamps = mutableListOf<Rational>()
        val music = AudioMixer.Source(startSec = Rational(12345, 1000000), volume = 1f)
        val mixer = AudioMixer(listOf(music)) { frame -> stamps += frame.timestamp }

        mixer.enqueue(music.uuid, Frame(Rational(), ByteBuffer.allocateDirect(19200)))

        // one block of silence up to 12.345 ms (2370.24 bytes), then the music
        assertEquals(listOf(Rational(), Rational(12345, 1000000)), stamps)
    }
}
