/*
 * Streams the sound of a video composition to an AudioTrack, mixing in an optional audio overlay
 * and following the video's playback position. The play, pause, mute and app lifecycle calls
 * update three flags that together open or close a gate; a background thread started by play()
 * decodes and writes one buffer per pass while the gate allows it. Each pass starts where the
 * previous buffer ended unless the video has drifted too far away or seek() has queued a new time.
 * The track, the decoder thread and the overlay data are held in SingletonReference holders and
 * torn down by stop().
 */
package ly.img.android.pesdk.backend.decoder.sound

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import app.audio.pcm.Latch
import app.audio.pcm.PCMAudioData
import app.lazy.list.LazyWrapList
import app.state.events.StateHandlerAccessor
import app.audio.mixer.AudioMixer
import intent.extras.DecodeGate
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.roundToLong
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.TerminableThread

/**
 * @suppress
 */
class AudioSourceMixPlayer(private var stateHandlerValue: StateHandler) : StateHandlerAccessor {

    override fun getStateHandler(): StateHandler = stateHandlerValue

    override fun setStateHandler(stateHandler: StateHandler) {
        stateHandlerValue = stateHandler
    }

    companion object {
        const val SAMPLE_RATE = 44100
        const val CHANNEL_COUNT = 2
        /**
         * Minimum AudioTrack buffer in bytes for 16-bit stereo at 44100 Hz; the same size is used
         * to create the track and for every buffer written.
         */
        val bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT)

        /**
         * Drift tolerance in nanoseconds derived from bufferSize; for a buffer of 8820 bytes,
         * 1000000 * 8820 / 88200 = 100000, times 1000 gives 100,000,000 ns.
         */
        private val bufferTime = (1000000f * bufferSize / (SAMPLE_RATE * 2)).roundToLong() * 1000
    }

    /**
     * These lazy lookups resolve on first use, so initialising isMuted below already fetches
     * TrimSettings during construction.
     */
    private val trimSettings by lazy { stateHandler[TrimSettings::class] }
    private val videoPlayState by lazy { stateHandler[VideoState::class] }
    private val videoComposition by lazy { stateHandler[VideoCompositionSettings::class] }
    private val audioOverlay by lazy { stateHandler[AudioOverlaySettings::class] }

    private var currentAudio: PCMAudioData? = null
    /**
     * The factory creates a streaming track; the teardown lambda stops and releases it in separate
     * try blocks, so release still runs if stop throws.
     */
    private val audioTrack = SingletonReference(
        { audioTrack: AudioTrack -> audioTrack.playState == 0 }, { audioTrack ->
            try {
                audioTrack.stop()
            } catch (e: Exception) {
            }
            try {
                audioTrack.release()
            } catch (e: Exception) {
            }
        }) {
        AudioTrack(AudioManager.STREAM_MUSIC,
                SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM)

    }
    private var isMuted: Boolean = trimSettings.isMuted
    private var appIsInForeground = true
    private var playing = false
    private var currentGlobalTimeNanoseconds = 0L;


    /**
     * The first lambda compares the cached data's source with the overlay currently set, and the
     * second releases the old data; the factory yields null when no overlay is set.
     */
    private val overlayPcmPart = SingletonReference<PCMAudioData?>(
        {
            it?.source != audioOverlay.audioOverlay?.source
        },
        { it?.release() }) {
        val overlay = audioOverlay.audioOverlay?.source

        if (overlay != null) {
            PCMAudioData(overlay)
        } else {
            null
        }
    }

    private val startLock = ReentrantLock(true)
    /**
     * Built from the initial flags; because playing starts false, the gate starts with false until
     * play() is called.
     */
    private var doDecodeAndPlay = DecodeGate(!isMuted && appIsInForeground && playing)

    /**
     * Decoder loop body: it runs until the latch is disabled and blocks in waitClosed between
     * passes.
     */
    private val audioDecoderRunnable: ((Latch) -> Unit) = { gate ->
        while (gate.enabled) {
            if (appIsInForeground && !isMuted && isPlaying()) {
                val videoTime = videoPlayState.presentationTime
                var seek = currentGlobalTimeNanoseconds
                // If the last written time is more than bufferTime before or after the video's
                // position, playback jumps to the video's position.
                if ((seek < videoTime - bufferTime || seek > videoTime + bufferTime)) {
                    seek = videoPlayState.presentationTime
                }

                audioTrack.value.let { audioTrack ->
                    if (audioTrack.playState != AudioTrack.PLAYSTATE_PLAYING) {
                        audioTrack.play()
                    }

                    // A pending seek() overrides the drift check; -1 marks that no seek is queued.
                    if (seekTime >= 0) {
                        seek = seekTime
                        seekTime = -1
                    }

                    // The returned end time of this buffer becomes the start of the next pass.
                    currentGlobalTimeNanoseconds = playAudioAt(audioTrack, seek)
                }

            }

            gate.waitClosed()
        }

        audioTrack.destroy(true)
    }

    /**
     * Reading value creates and starts the thread; the destroy lambda signals the gate first so a
     * waiting thread is released before it is terminated.
     */
    private var decoderThread: SingletonReference<out TerminableThread> =
            SingletonReference(destroy = { decoderRunnable: TerminableThread ->
                doDecodeAndPlay.setSignaled(true)
                decoderRunnable.terminate()
            }) {
                TerminableThread("audio mix decoder", audioDecoderRunnable).also {
                    it.start()
                }
            }

    /**
     * Wraps the composition's parts and decodes each part's video source into PCM data when it is
     * first accessed.
     */
    private val audioSources = LazyWrapList<VideoCompositionSettings.CompositionPart, PCMAudioData>(videoComposition.videosValue, null, 0, { part: VideoCompositionSettings.CompositionPart ->
        PCMAudioData(AudioSource.create(part.videoSource))
    }, 6)

    /**
     * Written by seek() from the caller's thread and read and cleared by the decoder thread, hence
     * volatile.
     */
    @Volatile
    private var seekTime = -1L

    init {
        stateHandler.eventDispatcher.onAddState(this)
    }


    /**
     * Removes this object from the event dispatcher it joined in init.
     */
    fun finalize() {
        stateHandler.eventDispatcher.onRemoveState(this)
    }

    private fun setAppIsInForeground(value: Boolean) {
        appIsInForeground = value
        updateShouldDecodeAndPlay()
    }

    private fun setMuted(value: Boolean) {
        isMuted = value
        updateShouldDecodeAndPlay()
    }

    private fun setPlaying(value: Boolean) {
        playing = value
        updateShouldDecodeAndPlay()
    }

    private fun updateShouldDecodeAndPlay() {
        // The gate is signaled only when unmuted, in the foreground and playing, all at once.
        doDecodeAndPlay.setSignaled(!isMuted && appIsInForeground && playing)
    }

    private fun getAudioPart(presentationTimeInNanoseconds: Long): PCMAudioData? {
        return audioSources.getOrNull(videoComposition.findPartIndexAtTime(presentationTimeInNanoseconds))
    }

    /**
     * Fills one buffer from the part at the given time, mixes in the overlay, writes it to the
     * track and returns the timeline time reached.
     */
    private fun playAudioAt(audioTrack: AudioTrack, globalTimeInNanoseconds: Long = Long.MAX_VALUE): Long {
        val audio = getAudioPart(globalTimeInNanoseconds)
        if (audio == null) {
            // With no part at this time, only 1000 ns are added so the next pass retries just
            // after it.
            return globalTimeInNanoseconds + 1000
        } else {
            val part = getCompositionPart(globalTimeInNanoseconds)
            var overlayAudioData: ShortArray? = null
            val overlay = overlayPcmPart.value
            var newTime = -1L

            try {
                // bufferSize counts bytes, so halving it gives the number of 16-bit samples.
                val byteArray = ShortArray(bufferSize / 2)
                if (overlay != null) {
                    overlayAudioData = ShortArray(bufferSize / 2)
                }

                if (part != null) {
                    // This local shadows the field; for global 5 s, timelineStart 3 s and
                    // sourceStart 1 s it yields 3 s into the source.
                    val seekTime = globalTimeInNanoseconds - part.timelineStart + part.sourceStart
                    // The decoder is repositioned only when the part changes; within the same
                    // part, reading continues sequentially.
                    if (audio != currentAudio) {
                        audio.seekTo(seekTime)
                        currentAudio = audio
                    }

                    if (overlay != null) {
                        val overlayOffset = globalTimeInNanoseconds - trimSettings.startTimeInNanoseconds + (audioOverlay.startInNanoseconds)
                        overlay.fillBuffer(overlayAudioData!!, overlayOffset, SAMPLE_RATE, CHANNEL_COUNT)
                    }

                    val timeStamp = audio.fillBuffer(byteArray, seekTime, SAMPLE_RATE, CHANNEL_COUNT)

                    if (overlayAudioData != null) {
                        // Mixes the overlay into the main buffer in place, scaled by the overlay's
                        // audio level.
                        AudioMixer.mixSamples(byteArray, overlayAudioData, audioOverlay.audioLevelValue)
                    }

                    newTime = part.toTimelineTime(timeStamp)
                }

                // In streaming mode this write blocks until the data is queued, which paces the
                // decoder loop.
                audioTrack.write(byteArray, 0, byteArray.size)

                return newTime
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Reached only after an exception, so the next pass restarts from the last known time.
        return currentGlobalTimeNanoseconds
    }

    fun onMuteChange() {
        setMuted(trimSettings.isMuted)
    }

    fun isPlaying() = playing

    fun seek(globalTimeInNanoseconds: Long = Long.MAX_VALUE) {
        seekTime = globalTimeInNanoseconds
    }

    fun play() {
        setPlaying(true)
        // The fair lock keeps concurrent play() calls from racing while the thread is being
        // created.
        startLock.withLock {
            decoderThread.value
        }
    }

    fun pause() {
        setPlaying(false)
    }

    fun stop() {
        setPlaying(false)
        // Gate and thread go down before the decoded sources are released, so the loop stops using
        // them first.
        decoderThread.destroy()
        audioSources.releaseItems()
    }

    private fun getCompositionPart(presentationTimeInNanoseconds: Long): VideoCompositionSettings.CompositionPart? {
        return videoComposition.findPartAtTime(presentationTimeInNanoseconds)
    }

    fun onAppPause() {
        setAppIsInForeground(false)
    }

    fun onAppResume() {
        setAppIsInForeground(true)
    }

    fun onAppStop() {
        stop()
    }


}
