/*
 * Plays an AudioSource as 48 kHz stereo 16-bit PCM through an AudioTrack on a background decoder
 * thread. play() creates that thread lazily through decoderThread, pause() only closes the
 * DecodeGate so the loop blocks, and stop() ends the thread and releases the source. Each loop
 * pass reads the shared playback position, or a pending seekTime, decodes one buffer through the
 * PCMAudioData held by pcmPart and writes it to the track. The gate opens only while the app is in
 * the foreground, playback is on and a source is set.
 */
package ly.img.android.pesdk.backend.decoder.sound

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.TerminableThread
import intent.extras.DecodeGate
import app.audio.pcm.Latch
import app.audio.pcm.PCMAudioData
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.roundToLong

class AudioSourcePlayer(
    shouldPlay: Boolean /* = kotlin.Boolean */ = true) {

  companion object {
    const val SAMPLE_RATE = 48000
    const val CHANNEL_COUNT = 2

    /**
     * Minimum track size in bytes for mono 16-bit at 48 kHz, doubled; the same byte count sizes
     * the stereo track and, halved, the short buffer of each write.
     */
    private val bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_CONFIGURATION_MONO,
        AudioFormat.ENCODING_PCM_16BIT) * 2

    // Buffer time in nanoseconds
    private val bufferTime = (1000 * 1000f * bufferSize / (SAMPLE_RATE * 2)).roundToLong() * 1000L
  }

  var audioSource: AudioSource? = null
    set(value) {
      // The given source is passed through AudioSource.create rather than stored as is, and
      // seekTime 0 makes the next loop pass start from the beginning.
      field = when {
        value != null -> AudioSource.create(value)
        else -> null
      }
      seekTime = 0
      updateShouldDecodeAndPlay()
    }

  private var currentGlobalTimeNanoseconds: Long = 0L

  var isPlaying = false
    private set

  /** True from stop() until the next play(): the decoder thread is ended, not just paused. */
  @Volatile
  private var stopped = false

  fun isStopped() = stopped
  private var appIsInForeground: Boolean = true

  /**
   * The check compares the cached PCM data's source with the current audioSource, and the second
   * lambda releases the old data, so a new source gets a fresh PCMAudioData on the next read.
   */
  private val pcmPart = SingletonReference(
      Settable@{ it?.source != audioSource },
      Initializer@{ it?.release() },
      {
        audioSource?.let {
          PCMAudioData(it)
        }
      }
  )

  /**
   * Fair lock that orders thread creation in play() against the delayed teardown in stop().
   */
  private val startLock = ReentrantLock(true)


  /**
   * audioSource is still null when this initializer runs, so the gate starts closed until play()
   * or the setter re-evaluates it.
   */
  private var doDecodeAndPlay = DecodeGate(appIsInForeground && shouldPlay && audioSource != null)

  /**
   * Negative means no pending seek; a value of zero or more is used once as the next push time and
   * then reset to -1.
   */
  @Volatile
  private var seekTime: Long = -1

  private val audioDecoderRunnable = Loop@{ loop: Latch ->
    val audioTrack = AudioTrack(
        AudioManager.STREAM_MUSIC, SAMPLE_RATE,
        AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize,
        AudioTrack.MODE_STREAM)

    while (loop.enabled) {

      doDecodeAndPlay.awaitSignaled()

      // The gate is also opened when the thread is being destroyed, so the flags are checked again
      // before touching the track.
      if (appIsInForeground && isPlaying) {
        if (audioTrack.playState != AudioTrack.PLAYSTATE_PLAYING) {
          audioTrack.play()
        }
        var pushTime = currentGlobalTimeNanoseconds
        if (seekTime >= 0) {
          pushTime = seekTime
          seekTime = -1
        }

        // The returned time becomes the position for the next pass.
        currentGlobalTimeNanoseconds = playAudioAt(audioTrack, pushTime)
      }

      synchronized(loop.lock) {
        if (loop.enabled && loop.fired) {
          try {
            (loop.lock as java.lang.Object).wait(1000)
          } catch (e: InterruptedException) {
          }

        }
      }
    }
    // Runs once the latch is disabled; the track is created and released on this same thread.
    audioTrack.flush()
    audioTrack.release()
  }

  private var decoderThread: SingletonReference<TerminableThread> = SingletonReference<TerminableThread>(
      null,
      {
        // Opening the gate wakes a loop blocked in awaitSignaled so it can see termination and
        // leave.
        doDecodeAndPlay.setSignaled(true)
        it.terminate(true)
      },
      {
        TerminableThread("audio mix decoder", audioDecoderRunnable).also { it.start() }
      }
  )

  init {
    if (shouldPlay) {
      play()
    }
  }

  private fun playAudioAt(
      audioTrack: AudioTrack,
      globalTimeInNanoseconds /* = kotlin.Long */: Long = java.lang.Long.MAX_VALUE): Long {
    return try {
      // bufferSize is in bytes and each short holds two, so half as many shorts fill the same
      // number of bytes.
      val buffer = ShortArray(bufferSize / 2)
      val pcm = pcmPart.value
      val time = pcm?.fillBuffer(buffer,
          when {
            // A time past the source duration wraps to 0, which restarts playback from the
            // beginning.
            globalTimeInNanoseconds > pcm.source.durationInNanoseconds -> 0L
            else -> globalTimeInNanoseconds
          },
          SAMPLE_RATE, CHANNEL_COUNT) ?: -1L

      // Without PCM data the zeroed buffer is still written and -1 is returned as the time.
      audioTrack.write(buffer, 0, bufferSize / 2)
      time
    } catch (e: Exception) {
      e.printStackTrace()
      // On any exception the position is left unchanged so the next pass retries the same time.
      currentGlobalTimeNanoseconds
    }
  }

  private fun setAppIsInForeground(value /* = kotlin.Boolean */: Boolean) {
    appIsInForeground = value
    updateShouldDecodeAndPlay()
  }

  private fun setPlaying(value /* = kotlin.Boolean */: Boolean) {
    isPlaying = value
    updateShouldDecodeAndPlay()
  }

  private fun updateShouldDecodeAndPlay() =
      doDecodeAndPlay.setSignaled(appIsInForeground && isPlaying && audioSource != null)

  // App state methods

  fun onAppPause() {
    setAppIsInForeground(false)
  }

  fun onAppResume() {
    setAppIsInForeground(true)
  }

  fun onAppStop() {
    stop()
  }

  // Simple player methods

  fun pause() {
    setPlaying(false)
  }

  fun play() {
    stopped = false
    setPlaying(true)
    startLock.withLock {
      decoderThread.value
    }
  }

  fun stop() {
    stopped = true
    setPlaying(false)
    // Teardown runs on a new thread under startLock; the stopped recheck keeps the decoder alive
    // when play() was called in between.
    Thread {
      startLock.withLock {
        if (stopped) {
          decoderThread.destroy()
          audioSource?.release()
        }
      }
    }.start()
  }

}
