/*
 * Wraps one audio input (a raw resource, an asset, or a uri with optional request headers) and
 * lazily opens a MediaExtractor, a MediaCodec decoder, an AudioTrack and a MediaMetadataRetriever
 * for it, each held in a SingletonReference and torn down by release. Format values such as sample
 * rate, channel count and bit rate are read once from the first audio track's MediaFormat and
 * cached behind -1 or empty-string sentinels until the format is replaced or updated. Callers
 * either pull encoded samples with pullNextSampleData, or pull decoded PCM with pullNextShortData
 * or pullNextRawData, which on each call queue one extractor sample into the decoder and drain one
 * output buffer. fillAudioTrackBuffer writes that PCM to the AudioTrack when playAsOutput is set
 * and records the clock read by playbackPositionInNano. seekTo moves the extractor, flushes track
 * and decoder and rearms the pull loop, while pause and play gate decoding through an atomic
 * stopped flag.
 */
package ly.img.android.pesdk.backend.decoder

import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import app.audio.pcm.UriUtils
import app.core.AppContext
import app.media.util2.TimeUtils2
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MICROSECONDS
import java.util.concurrent.TimeUnit.NANOSECONDS
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.roundToLong
import ly.img.android.pesdk.backend.decoder.media.InputBufferCompat
import ly.img.android.pesdk.backend.decoder.media.OutputBufferCompat
import ly.img.android.pesdk.utils.SingletonReference

/**
 * @see VideoSource
 * */
class AudioSource : Parcelable, MediaSource {

    /**
     * Which kind of input the source reads; NONE means no data source is set on the extractor or
     * the retriever.
     */
    internal enum class SOURCE_TYPE { RESOURCE, ASSET, URI, NONE }

    /**
     * Chosen once by the constructors, or restored from the parcel by ordinal.
     */
    internal var sourceType: SOURCE_TYPE
    internal var uri: Uri? = null
    internal var resourceId: Int = 0
    /**
     * Request headers passed to the extractor and, for web schemes, to the retriever; insertion
     * order is kept for parceling.
     */
    internal var headers: MutableMap<String, String> = LinkedHashMap()

    private constructor(resourceId: Int) {
        // A resource id of 0 yields NONE, so nothing is opened for it.
        sourceType = if (resourceId == 0) SOURCE_TYPE.NONE else SOURCE_TYPE.RESOURCE
        this.resourceId = resourceId
    }

    private constructor(uri: Uri, header: Map<String, String>? = null) {
        // Uris that TimeUtils2 reports as asset resources are opened through an asset file
        // descriptor instead of the content resolver.
        sourceType = if (TimeUtils2.isAssetResource(uri)) SOURCE_TYPE.ASSET else SOURCE_TYPE.URI
        this.uri = uri
        // The entries are copied into this source's own map, so later changes to the caller's map
        // don't reach it.
        header?.let { this.headers.putAll(it) }
    }

    constructor(audioInParcel: Parcel) {
        // Reads fields in exactly the order writeToParcel writes them: type ordinal, resource id,
        // uri, header count, then key and value pairs.
        sourceType = SOURCE_TYPE.values()[audioInParcel.readInt()]
        resourceId = audioInParcel.readInt()
        uri = audioInParcel.readParcelable(Uri::class.java.classLoader)

        val headersSize = audioInParcel.readInt()
        for (i in 0 until headersSize) {
            // A null key or value in the parcel throws here.
            headers[audioInParcel.readString()!!] = audioInParcel.readString()!!
        }
    }

    /**
     * Returns true if this source holds an audio track
     */
    fun hasAudio() = audioTrackIndex >= 0

    /**
     * Returns true if this source was created from a raw resource
     */
    fun hasResourceId() = sourceType == SOURCE_TYPE.RESOURCE

    /**
     * Like the other cached format getters, -1 means not read yet, and assigning -1 forces the
     * next read to go back to audioFormat.
     */
    var sampleRate: Int = -1
        get() {
            if (field == -1) {
                field = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, 4_41000)
            }
            return field
        }

    var durationInMicroseconds: Long = -1
        private set
        get() {
            if (field == -1L) {
                // A missing duration is cached as 0, not -1, so the format is not queried again;
                // neither the audioFormat setter nor updateFormatInfo resets this field.
                field = if (audioFormat.containsKey(MediaFormat.KEY_DURATION))
                    audioFormat.getLong(MediaFormat.KEY_DURATION) else 0L
            }
            return field
        }

    var channelMode: Int = -1
        get() {
            if (field == -1) {
                // A channel mask from the format wins; otherwise one is derived from channelCount,
                // e.g. 2 channels give CHANNEL_OUT_STEREO and 6 give CHANNEL_OUT_5POINT1, while 0
                // or more than 8 fall back to CHANNEL_OUT_DEFAULT.
                field = if (audioFormat.containsKey(MediaFormat.KEY_CHANNEL_MASK)) {
                    audioFormat.getInteger(MediaFormat.KEY_CHANNEL_MASK)
                } else {
                    when (channelCount) {
                        1 -> AudioFormat.CHANNEL_OUT_MONO
                        2 -> AudioFormat.CHANNEL_OUT_STEREO
                        3, 4 -> AudioFormat.CHANNEL_OUT_QUAD
                        5 -> AudioFormat.CHANNEL_OUT_STEREO + AudioFormat.CHANNEL_OUT_FRONT_CENTER +
                                AudioFormat.CHANNEL_OUT_BACK_CENTER
                        6 -> AudioFormat.CHANNEL_OUT_5POINT1
                        7 -> CHANNEL_OUT_5POINT1_SIDE
                        8 -> CHANNEL_OUT_7POINT1_SURROUND
                        else -> AudioFormat.CHANNEL_OUT_DEFAULT
                    }
                }
            }
            return field
        }

    var keyFrameIntervalInMicroseconds: Long = -1
        get() {
            if (field == -1L) {
                // The format's key-frame interval in seconds, defaulting to 1 and clamped to at
                // least 1, then converted to microseconds; e.g. an interval of 0 becomes 1 second,
                // i.e. 1,000,000 µs.
                field = TimeUtils2.convertIntDuration(max(audioFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1), 1),
                        TimeUnit.SECONDS, MICROSECONDS)
            }
            return field
        }
    var channelCount: Int = -1
        get() {
            if (field == -1) {
                // Defaults to mono when the format has no channel count.
                field = audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 1)
            }
            return field
        }

    var bitRate: Int = -1
        get() {
            if (field == -1) {
                // Prefers the bit rate, then the max-bitrate key, then 128 kbit/s.
                field = when {
                    audioFormat.containsKey(MediaFormat.KEY_BIT_RATE) ->
                        audioFormat.getInteger(MediaFormat.KEY_BIT_RATE)
                    audioFormat.containsKey(KEY_MAX_BITRATE) ->
                        audioFormat.getInteger(KEY_MAX_BITRATE)
                    else -> 128_000
                }
            }
            return field
        }
    /**
     * Index of the first audio track, or -2 when there is none; -2 differs from the -1 sentinel,
     * so a file without audio is not rescanned on every read.
     */
    var audioTrackIndex: Int = -1
        private set
        get() {
            if (field == -1) {
                // Reading this also creates the extractor, whose factory already assigns this
                // field.
                field = findFirstAudioTrack(extractor)
            }
            return field
        }

    private var mimeType: String = ""
        get() {
            if (field.isEmpty()) {
                // An empty string is the not-read sentinel; a format without a MIME type caches
                // UNKNOWN.
                field = audioFormat.getString(MediaFormat.KEY_MIME) ?: "UNKNOWN"
            }
            return field
        }

    var bufferSize: Int = -1
        get() {
            if (field == -1) {
                // Defaults to 2 shl 14 = 32768 bytes; the same size is used for sample buffers and
                // for the AudioTrack buffer.
                field = audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 2 shl 14)
            }
            return field
        }

    /**
     * The audio track format.
     */
    var audioFormat: MediaFormat = MediaFormat()
        get() {
            // A format without a MIME type counts as not loaded, so the first read pulls the track
            // format from the extractor, opening the extractor if needed.
            if (!field.containsKey(MediaFormat.KEY_MIME)) {
                field = extractor.getTrackFormat(audioTrackIndex)
            }
            return field
        }
        set(value) {
            // Replacing the format clears the cached values derived from it so they are re-read;
            // durationInMicroseconds and keyFrameIntervalInMicroseconds keep their cached values.
            field = value
            sampleRate = -1
            channelMode = -1
            channelCount = -1
            bitRate = -1
            audioTrackIndex = -1
            mimeType = ""
            bufferSize = -1
        }

    /**
     * Lazily built retriever used only by the metadata getters; destroy releases it and only
     * prints failures.
     */
    private val metadataRetrieverReference = SingletonReference<MediaMetadataRetriever>(
            destroy = {
                try {
                    it.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            factory = ::createMetaDataRetriever
    )

    internal fun createMetaDataRetriever(): MediaMetadataRetriever = MediaMetadataRetriever().apply {
        val assetFileDescriptor: AssetFileDescriptor;
        // Resource and asset sources are read through a file descriptor range, which is set after
        // the when.
        assetFileDescriptor = when (sourceType) {
            SOURCE_TYPE.RESOURCE -> resources.openRawResourceFd(resourceId)
            // If the asset descriptor can't be obtained, the retriever is returned with no data
            // source.
            SOURCE_TYPE.ASSET -> uri?.let { TimeUtils2.getAssetFileDescriptor(it) } ?: return this
            SOURCE_TYPE.URI -> {
                // Schemes listed in VideoSource.externalSchemes are read as a URL string with the
                // headers; other uris go through the app context.
                if (uri?.scheme?.lowercase() in VideoSource.externalSchemes) {
                    setDataSource(uri?.toString(), headers);
                    return this;
                } else {
                    setDataSource(AppContext.getContext(), uri!!);
                    return this;
                }
            }
            else -> return this
        }
        setDataSource(assetFileDescriptor.fileDescriptor,
                assetFileDescriptor.startOffset,
                assetFileDescriptor.length)
    }

    private val metadataRetriever: MediaMetadataRetriever
        get() = metadataRetrieverReference.value

    /**
     * The extractor is created on first access with its data source chosen by source type; an
     * empty uri leaves it without a source and skips the track scan.
     */
    private val extractorReference = SingletonReference<MediaExtractor>(
            destroy = {
                try {
                    it.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            factory = {
                MediaExtractor().apply {
                    when (sourceType) {
                        SOURCE_TYPE.RESOURCE -> {
                            resources.openRawResourceFd(resourceId).run {
                                setDataSource(fileDescriptor, startOffset, length)
                            }
                        }
                        SOURCE_TYPE.ASSET -> {
                            // When the asset descriptor can't be opened, the extractor stays
                            // without a data source.
                            uri?.let { TimeUtils2.getAssetFileDescriptor(it) }?.let { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
                        }
                        SOURCE_TYPE.URI -> {
                            if (uri != Uri.EMPTY) {
                                // Only the uri path passes headers; the resource and asset paths
                                // ignore them.
                                setDataSource(AppContext.getContext(), uri!!, headers)
                            }
                        }
                        SOURCE_TYPE.NONE -> Unit
                    }
                    if (uri != Uri.EMPTY) {
                        // Records the first audio track so audioTrackIndex is known as soon as the
                        // extractor exists.
                        audioTrackIndex = findFirstAudioTrack(this)
                        if (audioTrackIndex > 0) {
                            selectTrack(audioTrackIndex)
                        }
                    }
                }
            }
    )

    val extractor: MediaExtractor get() = extractorReference.value

    /**
     * filter reports true for an AudioTrack in STATE_UNINITIALIZED; destroy stops and then
     * releases the track, printing but not rethrowing failures of either step.
     */
    private val audioTrackReference = SingletonReference<AudioTrack>(
            filter = { AudioTrack.STATE_UNINITIALIZED == it.state },
            destroy = {
                try {
                    it.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    it.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, factory = {
        @Suppress("DEPRECATION")
        AudioTrack(
                AudioManager.STREAM_MUSIC,
                48000,
                AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize,
                AudioTrack.MODE_STREAM)
    })
    /**
     * The factory always builds a 48 kHz stereo 16-bit PCM track in stream mode, sized by
     * bufferSize; drainOutput later sets its playback rate to the decoded sample rate.
     */
    val audioTrack: AudioTrack get() = audioTrackReference.value

    /**
     * If true the source will immediately send all audio data to the speaker
     */
    var playAsOutput: Boolean = false
        set(value) {
            // Reading audioTrack here creates the track if it doesn't exist yet; a playing track
            // is stopped and flushed, so queued audio is dropped on a mode change.
            if (audioTrack.playState == AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.stop()
                audioTrack.flush()
            }
            field = value
        }

    /**
     * The position that will be tried to pull from the audio source. Operations like; seek that
     * changes the position in the source will immediately also change this value.
     */
    var nextPullTimeInNano: Long = -1
        /**
         * Set in drainOutput to the end time of the last delivered chunk, and in seekTo to the new
         * extractor position.
         */
        private set

    /**
     * Duration of this source
     */
    val durationInNanoseconds get() = TimeUtils2.convertLongDuration(durationInMicroseconds, MICROSECONDS, NANOSECONDS)

    /**
     * Returns true if the extractor has samples left.
     */
    val hasSamplesLeft get() = extractor.sampleTime > -1

    /**
     * The current sample time of the extractor in microseconds.
     */
    val sampleTime: Long get() = extractor.sampleTime

    /**
     * The current sample time of the extractor in microseconds.
     */
    val sampleTimeInMicroseconds: Long get() = extractor.sampleTime

    /**
     * The time like `sampleTimeInMicroseconds`, but in nanoseconds.
     */
    val sampleTimeInNanoseconds: Long
        get() {
            // Keeps -1 as the end-of-stream marker instead of converting it.
            val time = sampleTimeInMicroseconds
            return if (time > -1L) TimeUtils2.convertLongDuration(time, MICROSECONDS, NANOSECONDS) else -1L
        }

    /**
     * True once the decoder reported its output format.
     */
    @Volatile
    var streamFormatAvailable = false

    /**
     * Presentation time of the last chunk written to the AudioTrack, or the extractor position
     * after seekTo.
     */
    var lastTakenPresentationTimeInNano: Long = -1
        private set

    /**
     * System.nanoTime() when that chunk was written; seekTo sets it to -1 so the clock stands
     * still at the seek position.
     */
    private var lastTakenTakeTime: Long = 0

    /**
     * Returns the media clock position in ns of the audio source.
     */
    val playbackPositionInNano: Long
        get() = if (lastTakenTakeTime >= 0)
            /**
             * Extrapolates from the last written chunk by the wall time since it was written; e.g.
             * a chunk at 2,000,000,000 ns written 50,000,000 ns ago gives 2,050,000,000 ns.
             */
            lastTakenPresentationTimeInNano + System.nanoTime() - lastTakenTakeTime
        else lastTakenPresentationTimeInNano

    /**
     * The playback position in ns while this source is used as output, otherwise 0.
     */
    val playTimeInNanoseconds: Long
        get() = if (this.playAsOutput) playbackPositionInNano else 0

    /**
     * False means running; pause and play switch it with compareAndSet, so a repeated call in the
     * same state does nothing.
     */
    private val isStoppedAtomic = AtomicBoolean(false)

    /**
     * Buffer wrappers for the current decoder, recreated in initDecoder.
     */
    private var decoderInputBuffers: InputBufferCompat? = null
    private var decoderOutputBuffers: OutputBufferCompat? = null
    private var bufferInfo: MediaCodec.BufferInfo = MediaCodec.BufferInfo()
    /**
     * Cleared when the end of input is queued or output reaches end of stream; seekTo and
     * initDecoder set them back to true.
     */
    private var inputAvailable: Boolean = true
    private var outputAvailable: Boolean = true

    /**
     * Decoder built on first use by initDecoder; destroy stops and releases it, ignoring failures.
     */
    private val decoderReference = SingletonReference<MediaCodec>(
            destroy = {
                try {
                    it.stop()
                } catch (e: Exception) {
                }
                try {
                    it.release()
                } catch (e: Exception) {
                }
            },
            factory = { initDecoder() }
    )

    internal fun initDecoder(): MediaCodec {
        // Selects the audio track before creating the decoder, then starts it, wraps its buffers
        // and rearms both flags.
        extractor.selectTrack(audioTrackIndex)
        return getDecoder().also {
            it.start()
            decoderInputBuffers = InputBufferCompat(it)
            decoderOutputBuffers = OutputBufferCompat(it)
            inputAvailable = true
            outputAvailable = true
        }
    }

    /**
     * Dequeues at most one output buffer within DECODER_TIMEOUT and hands in-window PCM to
     * onFrameReached; returns false once an end-of-stream buffer arrives or the output wrapper
     * yields no buffer, while format changes, buffer changes and timeouts return true so the
     * caller keeps pulling.
     */
    private fun drainOutput(
            firstFrameAfterMicroseconds: Long = -1,
            lastFrameBeforeMicroseconds: Long = -1,
            decoder: MediaCodec,
            buffer: Any?,
            drainBytes: Boolean = false,
            onFrameReached: (MediaCodec.BufferInfo, Any) -> Unit): Boolean {
        var outputAvailable = true
        val outputBufferIndex = decoder.dequeueOutputBuffer(bufferInfo, DECODER_TIMEOUT)

        if (outputBufferIndex >= 0) {
            // A negative firstFrameAfterMicroseconds disables the lower bound, and
            // lastFrameBeforeMicroseconds applies only above 0, so 0 and -1 both mean no upper
            // bound; e.g. with a lower bound of 500,000 a buffer at 400,000 µs is released unread
            // while decoding continues.
            val validFirstFrameTime = firstFrameAfterMicroseconds < 0 || bufferInfo.presentationTimeUs >= firstFrameAfterMicroseconds
            val validLastFrameTime = !(lastFrameBeforeMicroseconds > 0 && bufferInfo.presentationTimeUs > lastFrameBeforeMicroseconds)
            if (bufferInfo.size != 0 && validFirstFrameTime && validLastFrameTime) {
                decoderOutputBuffers?.get(outputBufferIndex)?.let {
                    it.position(bufferInfo.offset)
                    var dataBuffer: Any
                    if (drainBytes) {
                        // The caller's array is reused only when its length matches the chunk
                        // exactly; otherwise a new array is allocated for the chunk.
                        if (buffer is ByteArray && buffer.size == bufferInfo.size)
                            dataBuffer = buffer
                        else dataBuffer = ByteArray(bufferInfo.size)
                        it[(dataBuffer as ByteArray?)]
                    } else {
                        // Samples are 16-bit, so the short array holds bufferInfo.size / 2 values,
                        // read in little-endian order.
                        if (buffer is ShortArray && buffer.size == bufferInfo.size / 2)
                            dataBuffer = buffer
                        else
                            dataBuffer = ShortArray(bufferInfo.size / 2)
                        it.order(PCM_BYTE_ORDER).asShortBuffer()[(dataBuffer as ShortArray?)]
                    }

                    // The codec buffer is given back before the callback runs, so the callback
                    // only sees the copied array.
                    it.clear()
                    decoder.releaseOutputBuffer(outputBufferIndex, false)
                    // Time after this chunk: its presentation time plus (offset + size) / 2
                    // samples over sampleRate * channelCount; e.g. 1,000 µs and 4,096 bytes at
                    // 48,000 Hz stereo give 1,000,000 + round(2048 * 1e6 / 96,000) * 1,000 =
                    // 22,333,000 ns. The byte count is halved by integer division before the float
                    // math.
                    nextPullTimeInNano = TimeUtils2.convertLongDuration(bufferInfo.presentationTimeUs, MICROSECONDS, NANOSECONDS) + // Base
                            ((bufferInfo.offset + bufferInfo.size) / 2 /*samples*/ * 1_000_000f / (sampleRate * channelCount))
                            .roundToLong() * 1_000
                    onFrameReached(bufferInfo, dataBuffer)
                    if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 ||
                            !validLastFrameTime) {
                        outputAvailable = false
                    }
                } ?: return false
            } else {
                // Empty buffers and those outside the window are released unread; here only the
                // end-of-stream flag stops output.
                decoder.releaseOutputBuffer(outputBufferIndex, false)
                if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputAvailable = false
                }
            }
        } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            streamFormatAvailable = true
            // Merges the decoded format into audioFormat and clears the cached values.
            updateFormatInfo(decoder.outputFormat)
            if (playAsOutput) {
                // The old track is destroyed and the audioTrack getter builds a new one, which is
                // then set to the decoder's output sample rate.
                audioTrackReference.destroy()
                audioTrack.setPlaybackRate(decoder.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
            }
        } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            Log.d("AUDIO DECODER", "INFO_OUTPUT_BUFFERS_CHANGED")
            // Re-fetches the codec's output buffer array.
            decoderOutputBuffers?.refresh()
        } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            Log.d("AUDIO DECODER", "dequeueOutputBuffer timed out!")
        }
        return outputAvailable
    }

    /**
     * Pulls next audio data to audio PCM data in the next buffer.
     *
     * @see pullNextSampleData
     */
    @Throws(IOException::class)
    fun pullNextShortData(
            firstFrameAfterMicroseconds: Long = -1,
            lastFrameBeforeMicroseconds: Long = -1,
            buffer: ShortArray? = null,
            onFrameReached: (bufferInfo: MediaCodec.BufferInfo, shortArrayChunk: ShortArray) -> Unit): Boolean {
        // Decodes as 16-bit shorts, so the value handed to the callback is always a ShortArray.
        return pullNextRawData(firstFrameAfterMicroseconds,
                lastFrameBeforeMicroseconds, buffer, false) { b, d ->
            onFrameReached(b, d as ShortArray)
        }
    }

    /**
     * Pulls next audio data to audio PCM data in the next buffer.
     *
     * @see pullNextSampleData
     */
    @Throws(IOException::class)
    fun pullNextRawData(
            firstFrameAfterMicroseconds: Long = -1,
            lastFrameBeforeMicroseconds: Long = -1,
            buffer: Any? = null,
            drainBytes: Boolean,
            onFrameReached: (bufferInfo: MediaCodec.BufferInfo, rawData: Any) -> Unit): Boolean {

        // While paused, returns true without touching the decoder, so a pull loop keeps waiting
        // instead of ending.
        if (!isDecoderRunning()) {
            return true
        }
        // The first access here creates and starts the decoder.
        val decoder = decoderReference.value

        // Once end of input has been queued or output has ended, later calls return false without
        // draining; seekTo rearms both flags.
        if (inputAvailable) {
            // Each call queues at most one input sample and drains at most one output buffer.
            inputAvailable = queueInput(decoder)

            if (outputAvailable) {
                outputAvailable = drainOutput(
                        firstFrameAfterMicroseconds,
                        lastFrameBeforeMicroseconds,
                        decoder,
                        buffer,
                        drainBytes,
                        onFrameReached)
                return outputAvailable
            }
        }

        return false

    }

    @Throws(IOException::class)
    override fun pullNextRawData(onFrameReached: (bufferInfo: MediaCodec.BufferInfo, rawData: ByteArray) -> Unit): Boolean {
        // No time window, and a fresh ByteArray for each chunk.
        return pullNextRawData(-1, -1, null, true) { b, d ->
            onFrameReached(b, d as ByteArray)
        }
    }


    private fun queueInput(decoder: MediaCodec): Boolean {
        // Returns true when no input buffer freed up within the timeout, so the caller retries;
        // returns false after queuing end of stream or when the input wrapper yields no buffer.
        val inputBufferIndex = decoder.dequeueInputBuffer(DECODER_TIMEOUT)
        if (inputBufferIndex >= 0) {
            decoderInputBuffers?.get(inputBufferIndex)?.let {
                val sampleSize = extractor.readSampleData(it, 0)
                if (sampleSize >= 0) {
                    // The sample time is read before advance, so it belongs to the queued data.
                    decoder.queueInputBuffer(inputBufferIndex, 0, sampleSize,
                            extractor.sampleTime, 0)
                    extractor.advance()
                    return true
                } else {
                    // A negative size from readSampleData means the extractor is exhausted; an
                    // empty buffer with END_OF_STREAM lets the decoder emit what it still holds
                    // and mark its last output.
                    decoder.queueInputBuffer(inputBufferIndex, 0, 0, 0,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    return false
                }
            }
            return false
        }
        return true
    }

    /**
     * Checks if the decoder is already running and can be used for decoding.
     */
    fun isDecoderRunning() = isStoppedAtomic.get().not()

    /**
     * Pauses this [MediaSource].
     */
    fun pause() {
        // Pauses and flushes an existing AudioTrack and stops an existing decoder; neither is
        // created by this call.
        if (isStoppedAtomic.compareAndSet(false, true)) {
            audioTrackReference.valueOrNull()?.run {
                pause()
                flush()
            }
            decoderReference.valueOrNull()?.stop()
        }
    }

    /**
     * Resumes this paused [MediaSource].
     */
    fun play() {
        // Restarts only objects that already exist; restarting the decoder does not rearm
        // inputAvailable or outputAvailable.
        if (isStoppedAtomic.compareAndSet(true, false)) {
            audioTrackReference.valueOrNull()?.play()
            decoderReference.valueOrNull()?.start()
        }
    }


    /**
     * Copies a web source (http or https) into a file of the cache folder and reads that file from
     * then on, so the export and later previews need no network; other sources, and a web source
     * that can't be read, stay as they are. Runs off the main thread (the audio gallery's detach task).
     */
    fun cacheUriIfNeeded() {
        // Only URI sources with a scheme in VideoSource.externalSchemes are copied, and a null
        // file from UriUtils leaves the source unchanged.
        val webUri = uri ?: return
        if (sourceType != SOURCE_TYPE.URI || webUri.scheme?.lowercase() !in VideoSource.externalSchemes) return
        val file = UriUtils.toFile(webUri) ?: return
        // The extractor, decoder, track and retriever were opened on the web uri, so they are
        // released first and rebuilt on the local file at next access.
        release(false)
        uri = Uri.fromFile(file)
        headers.clear()
    }

    /**
     * Releases the audio track, decoder, extractor and metadata retriever.
     */
    private fun release(ignoreSync: Boolean) {
        // The track and decoder go before the extractor that queueInput reads from, then the
        // retriever.
        audioTrackReference.destroy(ignoreSync)
        decoderReference.destroy(ignoreSync)
        extractorReference.destroy(ignoreSync)
        metadataRetrieverReference.destroy(ignoreSync)
    }


    /**
     * Releases all audio resources and buffers.
     * Note: This method will be called by system automatically,
     * you don't need to call it by yourself!
     */
    @Throws(Throwable::class)
    fun finalize() {
        release(true)
    }

    /**
     * Returns the index of the first audio track of the extractor or -2 if there is none.
     */
    internal fun findFirstAudioTrack(extractor: MediaExtractor): Int {
        // Scans track formats in order and returns the first whose MIME type starts with audio/.
        for (index in (0 until extractor.trackCount)) {
            if (extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                return index
            }
        }
        return -2
    }


    /**
     * The title from the metadata of this [MediaSource], falling back to the uri path or the
     * resource name.
     */
    var metadataTitle: String? = null
        get() {
            if (field == null) {
                // Falls back from the metadata title to the uri path, then to the resource's file
                // name, e.g. a resource value of res/raw/song.mp3 gives song.mp3; a missing
                // resource leaves null, so the lookup runs again on the next read.
                field = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                        ?: uri?.path
                        ?: try {
                            val value = TypedValue()
                            AppContext.getResources().getValue(resourceId, value, true)
                            value.coerceToString().toString().substringAfterLast("/")
                        } catch (e: Resources.NotFoundException) {
                            null
                        }
            }
            return field
        }

    /**
     * The artist from the metadata of this [MediaSource] or an empty string.
     */
    var metadataArtist: String? = null
        get() {
            if (field == null) {
                // An empty string is cached when there is no artist, so the retriever is asked
                // only once.
                field = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: ""
            }
            return field
        }

    /**
     * Returns the cover as [Bitmap] or null if no cover available.
     */
    var metadataCover: Bitmap? = null
        get() {
            if (field == null) {
                // With no embedded picture the field stays null, and the retriever is asked again
                // on every read.
                val byteArray = metadataRetriever.embeddedPicture
                field = if (byteArray != null) {
                    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                } else {
                    null
                }
            }
            return field
        }

    override fun getFormat() = audioFormat

    /**
     * Sized by bufferSize: the format's max input size, or 32768 bytes.
     */
    override fun createSampleBuffer(): ByteBuffer = ByteBuffer.allocate(bufferSize)

    /** Copies the next encoded sample into buffer, as VideoSource does; the end sets END_OF_STREAM. */
    override fun pullNextSampleData(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        // Reads one encoded sample at the current extractor position; at the end chunkSize is
        // negative, the size becomes 0 and END_OF_STREAM is added to the existing flags instead of
        // using the extractor's sample flags.
        buffer.clear()
        val chunkSize = extractor.readSampleData(buffer, 0)
        if (chunkSize < 0) {
            info.flags = info.flags or MediaCodec.BUFFER_FLAG_END_OF_STREAM
        }
        info.set(0, max(chunkSize, 0), extractor.sampleTime, if (chunkSize < 0) info.flags else extractor.sampleFlags)
        // Advances even at the end of stream.
        extractor.advance()
    }

    /**
     * Fill the AudioTrack based on the current playing position and till a specific time.
     *
     * @param firstFrameAfterMicroseconds start filling at this position.
     * @param lastFrameBeforeMicroseconds frames after this position will be ignored.
     */
    fun fillAudioTrackBuffer(firstFrameAfterMicroseconds: Long = 0, lastFrameBeforeMicroseconds: Long = -1) {
        // drainOutput already filters by the same window, and the check is repeated in the
        // callback; chunks are written only in playAsOutput mode and dropped otherwise, while
        // decoding still advances.
        pullNextShortData(firstFrameAfterMicroseconds, lastFrameBeforeMicroseconds) { bufferInfo, shortArrayChunk ->
            val validFirstFrameTime = firstFrameAfterMicroseconds < 0
                    || bufferInfo.presentationTimeUs >= firstFrameAfterMicroseconds
            val validLastFrameTime = !(lastFrameBeforeMicroseconds > 0
                    && bufferInfo.presentationTimeUs > lastFrameBeforeMicroseconds)

            if (playAsOutput
                    && bufferInfo.size != 0
                    && validFirstFrameTime
                    && validLastFrameTime) {
                // Starts playback on the first chunk written.
                if (audioTrack.playState != AudioTrack.PLAYSTATE_PLAYING) {
                    audioTrack.play()
                }

                // Recorded together with the write time so playbackPositionInNano can extrapolate
                // between chunks.
                lastTakenPresentationTimeInNano =
                        TimeUtils2.convertLongDuration(bufferInfo.presentationTimeUs, MICROSECONDS, NANOSECONDS)
                lastTakenTakeTime = System.nanoTime()
                // In MODE_STREAM this write can block until the track has room.
                audioTrack.write(shortArrayChunk, 0, shortArrayChunk.size)
            }
        }
    }

    override fun release() {
        release(false)
    }

    /**
     * Moves the extractor to a new location at the stream.
     *
     * @param timeUs Seeks to the sync sample at a given time in microseconds. Must be a value in the range 0..duration.
     * @param mode one of [MediaExtractor.SEEK_TO_PREVIOUS_SYNC], [MediaExtractor.SEEK_TO_NEXT_SYNC], [MediaExtractor.SEEK_TO_CLOSEST_SYNC]
     *
     * @see MediaExtractor.seekTo
     */
    fun seekTo(timeUs: Long, mode: Int = MediaExtractor.SEEK_TO_PREVIOUS_SYNC) {
        // With the default mode the extractor may land on a sync sample before timeUs, so the
        // times set below use the extractor's actual position.
        extractor.seekTo(timeUs, mode)
        if (playAsOutput) {
            // As output, the track is stopped and flushed and resumed only if it had been playing,
            // so old audio is not heard after the jump; otherwise only an already existing track
            // is flushed.
            val needPlay = audioTrack.playState == AudioTrack.PLAYSTATE_PLAYING;
            audioTrack.stop();
            audioTrack.flush();
            audioTrack.reloadStaticData();
            if (needPlay)
                audioTrack.play()
        } else {
            audioTrackReference.valueOrNull()?.run {
                flush()
                reloadStaticData()
            }
        }
        nextPullTimeInNano = TimeUtils2.convertLongDuration(extractor.sampleTime, MICROSECONDS, NANOSECONDS)
        lastTakenPresentationTimeInNano = TimeUtils2.convertLongDuration(extractor.sampleTime, MICROSECONDS, NANOSECONDS)
        // Holds playbackPositionInNano at the seek position until the next chunk is written.
        lastTakenTakeTime = -1
        try {
            // Drops samples queued before the seek; any failure is ignored.
            decoderReference.valueOrNull()?.flush()
        } catch (e: Exception) {
        }
        // Rearms the pull loop, also after it had reached end of stream.
        inputAvailable = true
        outputAvailable = true
    }

    /**
     * Equality and hashCode use only resourceId and uri; sourceType and headers are ignored, so
     * two sources differing only in headers are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AudioSource

        if (resourceId != other.resourceId) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resourceId
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay in the same order that the Parcel constructor reads.
        dest.writeInt(sourceType.ordinal)
        dest.writeInt(resourceId)
        dest.writeParcelable(uri, flags)

        dest.writeInt(headers.size)
        for (header in headers) {
            dest.writeString(header.key)
            dest.writeString(header.value)
        }
    }

    /**
     * Creates a decoder for mimeType and configures it with audioFormat, no surface, no crypto and
     * flags 0, which selects decoding.
     */
    fun getDecoder(): MediaCodec = MediaCodec.createDecoderByType(mimeType).also {
        it.configure(audioFormat, null, null, 0)
    }

    fun selectAudioTrack() {
        extractor.selectTrack(audioTrackIndex)
    }

    /**
     * Copies only the listed keys from the decoder's format into audioFormat, read as integers,
     * then clears every cached value except duration and key-frame interval so the getters re-read
     * the merged format; audioTrackIndex is rescanned from the extractor on next use.
     */
    fun updateFormatInfo(update: MediaFormat) {
        audioFormat.let {
            if (update.containsKey(MediaFormat.KEY_BIT_RATE)) it.setInteger(MediaFormat.KEY_BIT_RATE, update.getInteger(MediaFormat.KEY_BIT_RATE))
            if (update.containsKey(MediaFormat.KEY_SAMPLE_RATE)) it.setInteger(MediaFormat.KEY_SAMPLE_RATE, update.getInteger(MediaFormat.KEY_SAMPLE_RATE))
            if (update.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) it.setInteger(MediaFormat.KEY_CHANNEL_COUNT, update.getInteger(MediaFormat.KEY_CHANNEL_COUNT))
            if (update.containsKey(MediaFormat.KEY_CHANNEL_MASK)) it.setInteger(MediaFormat.KEY_CHANNEL_MASK, update.getInteger(MediaFormat.KEY_CHANNEL_MASK))
            if (update.containsKey(MediaFormat.KEY_DURATION)) it.setInteger(MediaFormat.KEY_DURATION, update.getInteger(MediaFormat.KEY_DURATION))
            if (update.containsKey(MediaFormat.KEY_FRAME_RATE)) it.setInteger(MediaFormat.KEY_FRAME_RATE, update.getInteger(MediaFormat.KEY_FRAME_RATE))
            if (update.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)) it.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, update.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL))
            // KEY_DURATION = "durationUs"
            sampleRate = -1
            channelMode = -1
            channelCount = -1
            bitRate = -1
            audioTrackIndex = -1
            mimeType = ""
            bufferSize = -1
        }
    }

    companion object {
        /**
         * Microseconds, as dequeueInputBuffer and dequeueOutputBuffer expect.
         */
        private const val DECODER_TIMEOUT = 1000L
        private const val CHANNEL_OUT_SIDE_LEFT = 0x00000800
        private const val CHANNEL_OUT_SIDE_RIGHT = 0x00001000
        /**
         * Format key tried after KEY_BIT_RATE in bitRate.
         */
        private const val KEY_MAX_BITRATE = "max-bitrate"
        private const val CHANNEL_OUT_5POINT1_SIDE = 0x183C
        private const val CHANNEL_OUT_7POINT1_SURROUND = 0x18FC

        /**
         * Byte order used to read decoded 16-bit PCM into shorts.
         */
        @JvmField
        val PCM_BYTE_ORDER: ByteOrder = ByteOrder.LITTLE_ENDIAN

        internal val resources: Resources get() = AppContext.getResources()

        @JvmStatic
        fun create(resourceId: Int) = AudioSource(resourceId)

        @JvmStatic
        @JvmOverloads
        fun create(uri: Uri, header: Map<String, String>? = null) = AudioSource(uri, header)

        @JvmStatic
        fun create(file: File) = AudioSource(Uri.fromFile(file))

        /**
         * Copies only the resource id or uri; headers are not carried over, and a source that has
         * neither a resource id nor a uri throws.
         */
        @JvmStatic
        fun create(audioSource: AudioSource) = if (audioSource.hasResourceId()) {
            AudioSource(audioSource.resourceId)
        } else {
            AudioSource(audioSource.uri!!)
        }

        /**
         * Builds an audio source for the same input as the video source, by resource id or uri.
         */
        @JvmStatic
        fun create(videoSource: VideoSource) = if (videoSource.hasResourceId()) {
            AudioSource(videoSource.resourceId)
        } else {
            AudioSource(videoSource.uri!!)
        }


        /**
         * Parcel factory through which Android rebuilds sources with the Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AudioSource> = object : Parcelable.Creator<AudioSource> {
            override fun createFromParcel(source: Parcel): AudioSource {
                return AudioSource(source);
            }

            override fun newArray(size: Int): Array<AudioSource?> {
                return arrayOfNulls(size);
            }
        }
    }// static access only
}
