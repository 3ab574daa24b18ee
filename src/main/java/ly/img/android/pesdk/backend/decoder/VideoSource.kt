/*
 * Wraps one video input (a raw resource, an asset, a URI or a frame-less composition) and exposes
 * its format values, thumbnails and a MediaCodec decoding loop. Format values are read lazily from
 * a MediaFormat that comes from the extractor's video track or, for compositions, from the
 * constructor; each is cached behind a sentinel. The extractor, metadata retriever and decoder
 * live in SingletonReference holders that build them on demand and release them through destroy
 * callbacks. Decoding is pull-based: queueInput feeds one extractor sample, and pullNextFrame,
 * pullNextRawData or drainOutput dequeue one output. The inputAvailable and outputAvailable flags
 * carry end-of-stream state between calls, and seekTo resets them.
 */
package ly.img.android.pesdk.backend.decoder

import android.content.res.Resources
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.Surface
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.core.AppContext
import app.media.util2.TimeUtils2
import ly.img.android.pesdk.backend.decoder.media.InputBufferCompat
import ly.img.android.pesdk.backend.decoder.media.MediaCodecListCompat
import ly.img.android.pesdk.backend.decoder.media.OutputBufferCompat
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.utils.SingletonReference

/**
 * Represents a video source (resource, asset, uri or an empty composition)
 * that can be decoded and written to a [Parcel].
 */
open class VideoSource : Parcelable,
        MediaSource {
    /**
     * Request headers for URI sources; they are passed to the extractor, to the retriever for
     * http, https and ftp URIs, and to parcels. A LinkedHashMap keeps their insertion order
     * through writeToParcel.
     */
    private var headers = LinkedHashMap<String, String>()
    /**
     * Names of decoders that swapBrokenDecoder marked as failing; findCodec skips them. getDecoder
     * empties the list when no other codec is left.
     */
    private val excludedCodecs = ArrayList<String>()

    /**
     * The trailing lambda builds the retriever for the current source type. The destroy lambda
     * releases it and only logs any exception.
     */
    private val metadataRetrieverReference = SingletonReference(
            destroy = { metaDataRetriever: MediaMetadataRetriever ->
                try {
                    metaDataRetriever.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    ) { this.createMetaDataRetriever() }
    private val metadataRetriever: MediaMetadataRetriever by metadataRetrieverReference

    /**
     * Holds the extractor that createMediaExtractor builds with the video track already selected.
     * Reading the extractor property also sets videoTrackIndex as a side effect of that factory.
     */
    var extractorReference = SingletonReference(
            destroy = { mediaExtractor: MediaExtractor ->
                try {
                    mediaExtractor.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    ) { this.createMediaExtractor() }
    private val extractor: MediaExtractor by extractorReference

    /**
     * Set to the presentation time of every buffer dequeued by pullNextFrame or drainOutput,
     * whether or not it was rendered. It stays -1 until the first such buffer.
     */
    var lastFramePresentationTimeInMicroseconds: Long = -1L
    /**
     * Cleared once queueInput reports that the extractor has no more samples. seekTo and
     * initDecoder set it back to true.
     */
    var inputAvailable = true
    /**
     * Cleared after an end-of-stream output buffer, or in the range-checked pulls after a frame
     * past the end bound. seekTo and initDecoder reset it.
     */
    var outputAvailable = true
    /**
     * Starts true so that the first pull, which finds no decoder, still counts as running and
     * builds one. initDecoder clears it, and pause and play flip it.
     */
    private val isStoppedAtomic = AtomicBoolean(true)

    /**
     * stop and release sit in separate try blocks, so release still runs when stop throws, for
     * example on a codec in an error state. The factory configures the new decoder for the current
     * surface.
     */
    private val decoderReference = SingletonReference<MediaCodec>(destroy = {
        try {
            it.stop()
        } catch (e: Exception) {
        }
        try {
            it.release()
        } catch (e: Exception) {
        }
    }) { initDecoder(surface) }

    /**
     * Built by initDecoder for each new decoder instance.
     */
    private var decoderInputBuffers: InputBufferCompat? = null

    /**
     * Left null by initDecoder and built from the decoder on the first dequeued output. A
     * buffers-changed result refreshes it.
     */
    private var decoderOutputBuffers: OutputBufferCompat? = null

    /**
     * The default Buffer Info
     */
    var bufferInfo = MediaCodec.BufferInfo()

    var surface: Surface? = null
        set(surface) {
            // Assigning a different surface destroys the current decoder so that the next access
            // configures a new one for that surface. Reassigning the same surface does nothing.
            if (field != surface) {
                field = surface
                decoderReference.destroy()
            }
        }

    // Loaded from the extractor's video track when no mime type is set yet
    private var videoFormat = MediaFormat()
        get() {
            // A composition format carries a MIME type from createComposition, so it never reaches
            // the extractor. The format from the extractor's video track also has a MIME type, so
            // this lookup runs only once.
            if (!field.containsKey(MediaFormat.KEY_MIME)) {
                field = this.extractor.getTrackFormat(this.videoTrackIndex)
            }
            return field
        }

    /**
     * Returns the lazily loaded video track format, or the composition format.
     */
    override fun getFormat(): MediaFormat = this.videoFormat

    /**
     * The current sample time of the extractor in microseconds.
     */
    val sampleTimeInMicroseconds: Long
        get() = this.extractor.sampleTime

    /**
     * The current sample time of the extractor in nanoseconds or -1 if there is none.
     */
    val sampleTimeInNanoseconds: Long get() = this.sampleTimeInMicroseconds.takeIf { it > -1 }?.let { TimeUtils2.convertLongDuration(it, TimeUnit.MICROSECONDS, TimeUnit.NANOSECONDS) } ?: -1L


    private var mimeType: String = ""
        get() {
            if (field.isEmpty()) {
                // If the format has no MIME string, this falls back to "UNKNOWN" and caches it, so
                // the lookup is not repeated.
                field = this.videoFormat.getString(MediaFormat.KEY_MIME) ?: "UNKNOWN"
            }
            return field
        }


    /**
     * The rotation of the video in degrees
     */
    var rotation: Int = -1
        get() {
            if (field == -1) {
                // -1 means not yet read. A format without the rotation key gives 0.
                field = this.videoFormat.getInteger(KEY_ROTATION, 0)
            }
            return field
        }

    /**
     * Return the aspect of this source as width / height
     *
     * @return the aspect ratio
     */
    val aspect: Float get() = if (this.size.isEmpty) 1f else width / height.toFloat()

    /**
     * The interval between two key frames in microseconds
     */
    var keyFrameIntervalInMicroseconds: Long = -1L
        get() {
            if (field == -1L) {
                // The format stores the interval in seconds, and values below 1 are raised to 1.
                // With the default of 1 s, this gives 1,000,000 µs, which pullNextFrame uses as
                // its seek threshold.
                field = TimeUtils2.convertIntDuration(this.videoFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1).coerceAtLeast(1),
                        TimeUnit.SECONDS, TimeUnit.MICROSECONDS)
            }
            return field
        }

    /**
     * This is the duration of the current videoSource in nanoseconds.
     * If the format has no duration, the samples are scanned to find the last one.
     *
     * @see MediaFormat.KEY_DURATION - duration is in microseconds
     */
    var durationInNanoseconds: Long = -2L
        get() {
            // -2 marks "not computed", so a computed result of -1 is still cached.
            if (field == -2L) {
                val format = this.videoFormat
                var durationInMicroseconds = if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    format.getLong(MediaFormat.KEY_DURATION)
                } else {
                    -1L
                }
                if (durationInMicroseconds < 0L) {
                    // Without a duration key, the extractor is scanned over every sample of the
                    // selected video track. The maximum is kept because samples come in decode
                    // order, which need not be presentation order. The scan ends with the
                    // extractor rewound to 0, whatever its position was before.
                    this.extractor.seekTo(0L, 0)
                    durationInMicroseconds = this.extractor.sampleTime
                    while (this.extractor.advance() && this.extractor.sampleTrackIndex >= 0) {
                        durationInMicroseconds = max(this.extractor.sampleTime, durationInMicroseconds)
                    }
                    this.extractor.seekTo(0L, 0)
                }
                // Microseconds to nanoseconds, for example 10,000,000 µs gives 10,000,000,000 ns.
                field = TimeUtils2.convertLongDuration(durationInMicroseconds, TimeUnit.MICROSECONDS, TimeUnit.NANOSECONDS)
            }
            return field
        }

    /**
     * The FrameRate of the current source
     */
    var frameRate: Int = -1
        get() {
            if (field == -1) {
                // Defaults to 30 fps when the format has no frame rate. findCodec and
                // framesDurationInNanoseconds depend on this value.
                field = this.videoFormat.getInteger(MediaFormat.KEY_FRAME_RATE, 30)
            }
            return field
        }

    // Falls back to an estimate based on FALLBACK_BBP if neither format nor metadata know the bit rate
    var bitRate: Int = -1
        get() {
            if (field == -1) {
                // The format's bit rate is used first, then the retriever's metadata. Last comes
                // an estimate from FALLBACK_BBP bits per pixel per frame, for example 0.08 × 1920
                // × 1080 × 30 = 4,976,640.
                field = when {
                    this.videoFormat.containsKey(MediaFormat.KEY_BIT_RATE) -> this.videoFormat.getInteger(
                            MediaFormat.KEY_BIT_RATE
                                                                                                         )
                    else -> this.metadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_BITRATE
                                                                  )?.toIntOrNull()
                            ?: (FALLBACK_BBP * this.width * this.height * this.frameRate).roundToInt()
                }
            }
            return field
        }

    /**
     * Computed once and then cached, even if the format changes later. Any failure while reading
     * the format, such as having no video track, gives ImageSize.EMPTY. isSupportedVideoContainer
     * and aspect then treat the source as empty.
     */
    val size: ImageSize by lazy {
        try {
            ImageSize(
                    this.videoFormat.getInteger(MediaFormat.KEY_WIDTH, 0),
                    this.videoFormat.getInteger(MediaFormat.KEY_HEIGHT, 0),
                    Bitmap.Config.ARGB_8888,
                    rotation
                     )
        } catch (e: Exception) {
            ImageSize.EMPTY
        }
    }

    val width: Int get() = this.size.width

    val height: Int get() = this.size.height

    /**
     * The current Buffer size for the VideoSource
     * Required, to allocate the Buffer while decoding
     */
    var bufferSize: Int = -1
        get() {
            if (field == -1) {
                // When the format has no maximum input size, 262,144 bytes (256 KiB) is used.
                // createSampleBuffer allocates this many bytes.
                field = this.videoFormat.getInteger(
                        MediaFormat.KEY_MAX_INPUT_SIZE, 262144
                                                        )
            }
            return field
        }


    /**
     * 0 for every non-resource source; equals and hashCode compare it together with uri.
     */
    internal var resourceId: Int = 0

    /**
     * -2 means not looked up and -1 means the source has no video track. createMediaExtractor also
     * writes it through the private setter.
     */
    var videoTrackIndex: Int = -2
        get() {
            if (field == -2) {
                field = findFirstVideoTrack(
                        this.extractor
                                           )
            }
            return field
        }
        private set

    internal var uri: Uri? = null
    var sourceType: SOURCE_TYPE = SOURCE_TYPE.NONE
        private set

    private constructor(resourceId: Int) {
        // A resource id of 0 means no source, so the type becomes NONE instead of RESOURCE.
        this.sourceType = if (resourceId == 0) SOURCE_TYPE.NONE else SOURCE_TYPE.RESOURCE
        this.resourceId = resourceId
    }

    private constructor(videoFormat: MediaFormat) {
        this.sourceType = SOURCE_TYPE.EMPTY
        // The composition format is stored directly. Its MIME key keeps the videoFormat getter
        // from ever opening an extractor.
        this.videoFormat = videoFormat
    }

    private constructor(uri: Uri, headers: Map<String, String>? = null) {
        // Asset URIs are opened through an asset file descriptor later. Any other URI is handed to
        // the extractor with the headers.
        this.sourceType = if (TimeUtils2.isAssetResource(uri)) SOURCE_TYPE.ASSET else SOURCE_TYPE.URI
        this.uri = uri
        headers?.run {
            this@VideoSource.headers.putAll(this)
        }
    }

    constructor(parcel: Parcel) {
        // Reads fields in exactly the order writeToParcel writes them. The type is stored as an
        // enum ordinal, so reordering SOURCE_TYPE breaks parcels that were written earlier.
        this.sourceType = SOURCE_TYPE.values()[parcel.readInt()]
        this.resourceId = parcel.readInt()
        this.uri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)

        // The header count is followed by that many key and value string pairs. A null string
        // throws because of the !! checks.
        for (i in 0 until parcel.readInt()) {
            val key = parcel.readString()!!
            this.headers[key] = parcel.readString()!!
        }
    }

    private fun createMediaExtractor(): MediaExtractor {
        val mediaExtractor = MediaExtractor()
        when (this.sourceType) {
            // Raw resources and assets are opened as file descriptor ranges. use closes the
            // descriptor after setDataSource.
            SOURCE_TYPE.RESOURCE -> resources.openRawResourceFd(this.resourceId).use { descriptor ->
                mediaExtractor.setDataSource(
                        descriptor.fileDescriptor, descriptor.startOffset, descriptor.length
                                            )
            }
            SOURCE_TYPE.ASSET    -> this.uri?.let { uri ->
                TimeUtils2.getAssetFileDescriptor(uri)?.use { descriptor ->
                    mediaExtractor.setDataSource(
                            descriptor.fileDescriptor, descriptor.startOffset, descriptor.length
                                                )
                }
            }
            SOURCE_TYPE.URI      -> mediaExtractor.setDataSource(AppContext.getContext(), this.uri!!, this.headers)
            // Composition and NONE sources get no data source, so no video track is found and the
            // index becomes -1.
            SOURCE_TYPE.EMPTY    -> {
            }
            SOURCE_TYPE.NONE     -> {
            }
        }
        // Selecting the track here means advance and readSampleData only see video samples. The
        // duration scan and queueInput rely on this.
        val videoTrackIndex = findFirstVideoTrack(mediaExtractor).takeIf { it >= 0 } ?: -1
        if (videoTrackIndex >= 0) {
            mediaExtractor.selectTrack(videoTrackIndex)
        }
        this.videoTrackIndex = videoTrackIndex
        return mediaExtractor
    }

    /**
     * Opens the same source as createMediaExtractor. For non-network URIs the headers are not
     * passed.
     */
    private fun createMetaDataRetriever(): MediaMetadataRetriever {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        when (this.sourceType) {
            SOURCE_TYPE.RESOURCE -> resources.openRawResourceFd(this.resourceId).use { descriptor ->
                mediaMetadataRetriever.setDataSource(
                        descriptor.fileDescriptor, descriptor.startOffset, descriptor.length
                                                    )
            }
            SOURCE_TYPE.ASSET    -> this.uri?.apply {
                TimeUtils2.getAssetFileDescriptor(this)?.use { descriptor ->
                    mediaMetadataRetriever.setDataSource(
                            descriptor.fileDescriptor, descriptor.startOffset, descriptor.length
                                                        )
                }
            }
            SOURCE_TYPE.URI      -> {
                // Only http, https and ftp URIs use the string overload, which accepts headers.
                // The scheme is lowercased before the comparison.
                val isExternal = externalSchemes.contains(this.uri?.scheme?.lowercase(Locale.ROOT))
                if (isExternal) {
                    mediaMetadataRetriever.setDataSource(this.uri?.toString(), this.headers)
                } else {
                    mediaMetadataRetriever.setDataSource(AppContext.getContext(), this.uri!!)
                }
            }
            SOURCE_TYPE.EMPTY    -> return mediaMetadataRetriever
            SOURCE_TYPE.NONE     -> return mediaMetadataRetriever
        }
        return mediaMetadataRetriever
    }

    /**
     * Picks a decoder name among the decoders that list mime and are not excluded. It returns at
     * once for the first one whose capabilities accept the size at frameRate in either
     * orientation. For example, a 1080×1920 video passes on a codec that only lists 1920×1080 at
     * 30 fps. If there is no full match, the first candidate is kept, and a later one replaces it
     * when its width and height ranges contain the size. The result is null when no decoder
     * handles mime.
     */
    private fun findCodec(
        mime: String,
        requiredWidth: Int,
        requiredHeight: Int,
        excludedCodecs: List<String>?
                         ): String? {
        var codecName: String? = null
        for (i in 0 until MediaCodecListCompat.getCodecCount()) {
            val info = MediaCodecListCompat.get(i)
            if (!info.isEncoder) {
                if (excludedCodecs != null && excludedCodecs.contains(info.name)) {
                    continue
                }
                for (type in info.supportedTypes) {
                    if (type.equals(mime, true)) {
                        val codecCapabilities = info.getCapabilitiesForType(mime)
                        val cap = codecCapabilities.videoCapabilities
                        if (cap.areSizeAndRateSupported(
                                        requiredWidth, requiredHeight, this.frameRate.toDouble()
                                                       ) || cap.areSizeAndRateSupported(
                                        requiredHeight, requiredWidth, this.frameRate.toDouble()
                                                                                       )
                        ) {
                            // A full size and rate match wins immediately, and later codecs are
                            // not checked.
                            return info.name
                        } else if (codecName == null
                                || cap.supportedWidths.contains(requiredWidth) && cap.supportedHeights.contains(
                                        requiredHeight
                                                                                                              ) || cap.supportedWidths.contains(
                                        requiredHeight
                                                                                                                                               ) && cap.supportedHeights.contains(requiredWidth)
                        ) {
                            // Without a full match keep the first codec, or a later one that supports the size
                            codecName = info.name
                        }
                    }
                }
            }
        }
        return codecName
    }

    /**
     * Return a Decoder with the appropriate mime type, for the videoFormat.
     *
     * @return Configured MediaCodec decoder.
     */
    fun getDecoder(surface: Surface?, excludedCodecs: List<String>? = null): MediaCodec {

        val foundMimeType = this.mimeType
        // Uses the cached width and height, which already include the rotation passed into
        // ImageSize.
        val foundDecoder = foundMimeType.let { findCodec(it, this.width, this.height, excludedCodecs) }
        val mediaCodec = if (foundDecoder != null) {
            Log.i("VESDK", "Used codec is $foundDecoder")
            MediaCodec.createByCodecName(foundDecoder)
        } else {
            // No named codec fits, so the exclusion list is emptied and the platform picks a
            // decoder by type. Codecs excluded before can then be chosen again.
            this.excludedCodecs.clear()
            MediaCodec.createDecoderByType(this.mimeType)
        }

        // Configured as a decoder (flags 0) without crypto. With a non-null surface, frames are
        // rendered there instead of being read as bytes.
        mediaCodec.configure(this.videoFormat, surface, null, 0)
        return mediaCodec
    }

    /**
     * The steps run in this order. The decoder is created and started, then the buffer wrappers
     * and the flags are reset for the new instance. Finally the seek snaps the extractor back to
     * the sync frame at or before its current sample, so decoding begins on a key frame.
     */
    private fun initDecoder(surface: Surface?): MediaCodec {
        this.extractor.selectTrack(this.videoTrackIndex)

        val decoder = this.getDecoder(surface, this.excludedCodecs)
        decoder.start()
        this.isStoppedAtomic.set(false)
        this.decoderInputBuffers = InputBufferCompat(decoder)
        this.decoderOutputBuffers = null
        this.inputAvailable = true
        this.outputAvailable = true
        this.seekTo(this.sampleTimeInMicroseconds)
        return decoder
    }

    /**
     * Calculate the duration of the given amount of frames in this video source.
     *
     * @return duration in nanoseconds
     */
    fun framesDurationInNanoseconds(frames: Int): Long {
        // One second in nanoseconds times frames, divided by the frame rate and rounded up. For
        // example, 2 frames at 30 fps gives ceil(66,666,666.67) = 66,666,667 ns.
        return ceil(
                TimeUtils2.convertIntDuration(frames, TimeUnit.SECONDS, TimeUnit.NANOSECONDS) / frameRate.toDouble()
                   ).toLong()
    }

    /**
     * This will generate a thumbnail for the videoSource in a maximum of provided size
     *
     * @param atTimeInMicroseconds The position of wanted frame in this videoSource in microseconds.
     * @param thumbnailSize        The needed size of the thumbnail.
     * @param thumbnailHeight      The needed height of thumbnail. DEFAULT: [thumbnailSize]
     * @return A bitmap or null.
     */
    @JvmOverloads
    fun getThumbnail(
        atTimeInMicroseconds: Long = durationInNanoseconds / 2000,
        thumbnailSize: Int = 512, thumbnailHeight: Int = thumbnailSize
                    ): Bitmap? {
        // Compositions have no frames to extract, so they have no thumbnail.
        if (sourceType == SOURCE_TYPE.EMPTY) {
            return null
        }

        var bitmap: Bitmap? = null

        var newWidth: Int
        var newHeight: Int

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                // On API 27 and later the retriever scales the frame itself to fit thumbnailSize ×
                // thumbnailHeight. It uses the sync frame closest to the requested time.
                bitmap = this.metadataRetriever.getScaledFrameAtTime(
                        atTimeInMicroseconds,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                        thumbnailSize,
                        thumbnailHeight
                                                                    )
            } else {
                val oldBitmap = this.metadataRetriever.getFrameAtTime(
                        atTimeInMicroseconds, MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                                                                     )
                // Older APIs scale by height only, and thumbnailHeight is not used. For example, a
                // 1920×1080 frame with size 512 uses a scale of 0.474 and gives 910×512.
                val scale = thumbnailSize / oldBitmap.height.toFloat()

                newWidth = (oldBitmap.width * scale).roundToInt()
                newHeight = (oldBitmap.height * scale).roundToInt()

                bitmap = Bitmap.createScaledBitmap(oldBitmap, newWidth, newHeight, true)

                oldBitmap.recycle()
            }
        } catch (e: Exception) {
            // Any exception is logged, and the method returns whatever bitmap had been assigned,
            // normally null.
            e.printStackTrace()
        }

        return bitmap
    }

    fun getThumbnailImageSource(
        atTimeInMicroseconds: Long = durationInNanoseconds / 2000
                               ): ImageSource {
        return ImageSource.create(
                this, TimeUtils2.convertLongDuration(atTimeInMicroseconds, TimeUnit.MICROSECONDS, TimeUnit.MILLISECONDS).toInt()
                                 )
    }

    /**
     * A missing decoder counts as running so that the pull methods reach decoderReference.value,
     * which builds and starts one.
     */
    fun isDecoderRunning(): Boolean {
        // True when no decoder instance exists yet or the started flag is clear. While paused,
        // both pull methods return true without decoding.
        return !isStoppedAtomic.get() || decoderReference.valueOrNull() == null
    }


    /**
     * False when reading the size failed or the size reports itself as empty.
     */
    fun isSupportedVideoContainer(): Boolean = this.size.isEmpty.not()


    // Wrapper methods to control the decoder
    fun pause() {
        val mediaCodec = decoderReference.valueOrNull()
        // compareAndSet makes sure stop runs only on the running-to-stopped change, so repeated
        // pauses do not stop the codec twice. Without a decoder, nothing happens.
        if (mediaCodec != null && isStoppedAtomic.compareAndSet(false, true)) {
            mediaCodec.stop()
        }
    }

    fun play() {
        val mediaCodec = decoderReference.valueOrNull()
        // start runs only on the stopped-to-running change, and only if a decoder already exists.
        if (mediaCodec != null && isStoppedAtomic.compareAndSet(true, false)) {
            mediaCodec.start()
        }
    }

    /**
     * Queues the next sample into the decoder.
     *
     * @return 1 if a sample was queued, 0 if no further input is available, 2 if no input buffer was free
     */
    fun queueInput(decoder: MediaCodec): Int {
        // Waits up to DECODER_INPUT_TIMEOUT µs for a free input buffer. The returned index is
        // named timeout.
        val timeout = decoder.dequeueInputBuffer(DECODER_INPUT_TIMEOUT)
        if (timeout >= 0) {
            // If the compat wrapper yields no buffer for the index, the method also returns 0. The
            // pull loops then treat input as finished.
            val inputBuffer = decoderInputBuffers?.get(timeout)
            if (inputBuffer != null) {

                val chunkSize = this@VideoSource.extractor.readSampleData(inputBuffer, 0)
                if (chunkSize >= 0) {
                    // The buffer is queued with the extractor's current sample time as its
                    // presentation time. The extractor is advanced only afterwards, so the time
                    // belongs to the data that was read.
                    decoder.queueInputBuffer(
                            timeout,
                            0,
                            chunkSize,
                            this@VideoSource.extractor.sampleTime,
                            0
                                            )
                    this@VideoSource.extractor.advance()
                    return 1
                } else {
                    // End of the source, signal the end of stream to the decoder
                    decoder.queueInputBuffer(
                            timeout,
                            0,
                            0,
                            0L,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                            )
                }
            }
            // Callers store the result != 0 in inputAvailable. So 2 (no free buffer) keeps
            // feeding, while 0 stops input for good until the next seek.
            return 0
        } else {
            return 2
        }
    }

    /**
     * Releases the decoder, the extractor and the metadata retriever.
     */
    private fun release(ignoreSync: Boolean) {
        // Destroys the decoder first, then the extractor and the retriever.
        decoderReference.destroy(ignoreSync)
        extractorReference.destroy(ignoreSync)
        metadataRetrieverReference.destroy(ignoreSync)
    }

    override fun release() {
        this.release(false)
    }

    /**
     * Snaps to the sync frame at or before timeUs by default. The flush discards decoder buffers
     * that were queued before the seek. Both flags are reset so the pull loops resume. If the seek
     * throws, the exception is only logged and the flags keep their old values.
     */
    fun seekTo(timeUs: Long, mode: Int = MediaExtractor.SEEK_TO_PREVIOUS_SYNC) {
        try {
            this.extractor.seekTo(timeUs, mode)
            this.decoderReference.valueOrNull()?.flush()

            this.inputAvailable = true
            this.outputAvailable = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Selects the video track on the extractor.
     */
    fun selectVideoTrack() {
        // Re-selects the track found by findFirstVideoTrack. This throws if the source has no
        // video track (-1).
        this.extractor.selectTrack(this.videoTrackIndex)
    }

    fun swapBrokenDecoder() {
        val codecName = this.decoderReference.valueOrNull()?.name

        if (codecName != null) {
            // The current codec's name is excluded so the rebuilt decoder uses a different one.
            // With no decoder yet, only the destroy runs.
            this.excludedCodecs.add(codecName)
        }

        this.decoderReference.destroy()
    }

    override fun createSampleBuffer(): ByteBuffer {
        // Sized from bufferSize, which is the format's maximum input size or 256 KiB.
        return ByteBuffer.allocate(bufferSize)
    }

    /**
     * Copies the next compressed sample from the extractor into buffer without decoding it, and
     * then advances.
     */
    override fun pullNextSampleData(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        buffer.clear()

        val chunkSize = this.extractor.readSampleData(buffer, 0)
        // check if source is at end.
        if (chunkSize < 0) {
            // At the end of data, the flags keep whatever info already held plus END_OF_STREAM,
            // and the size is set to 0 rather than a negative value. Otherwise the extractor's own
            // sample flags replace them.
            info.flags = info.flags or MediaCodec.BUFFER_FLAG_END_OF_STREAM
        }

        info.set(0, max(chunkSize, 0), this.extractor.sampleTime, if (chunkSize < 0) info.flags else this.extractor.sampleFlags)

        this.extractor.advance()
    }

    /**
     * Dequeues at most one decoded buffer and copies its bytes into a new array of
     * bufferInfo.size. The buffer is released without rendering before the callback runs, so the
     * callback gets a copy of the data. It returns false only after an end-of-stream buffer.
     * Try-again and format-changed results return true.
     */
    private fun drainOutputRaw(decoder: MediaCodec, onFrameReached: (MediaCodec.BufferInfo, ByteArray) -> Unit): Boolean {
        val timeout = decoder.dequeueOutputBuffer(this.bufferInfo, DECODER_OUTPUT_TIMEOUT)
        if (timeout >= 0) {
            var decoderOutputBuffers = decoderOutputBuffers
            if (decoderOutputBuffers == null) {
                decoderOutputBuffers = OutputBufferCompat(decoder)
                this.decoderOutputBuffers = decoderOutputBuffers
            }

            val rawData = ByteArray(this.bufferInfo.size)

            val data = decoderOutputBuffers[timeout]
            if (data != null) {
                data.get(rawData)
                data.clear()
            }

            decoder.releaseOutputBuffer(timeout, false)

            onFrameReached(this.bufferInfo, rawData)
            return this.bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM == 0
        }
        if (timeout == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            this.decoderOutputBuffers?.refresh()
        }
        return true
    }

    @Throws(IOException::class)
    override fun pullNextRawData(onFrameReached: (MediaCodec.BufferInfo, ByteArray) -> Unit): Boolean {
        if (this.isDecoderRunning()) {

            val decoder = this.decoderReference.value

            if (this.inputAvailable) {
                // A free-buffer miss (2) still counts as available, and only 0 marks the end of
                // input.
                this.inputAvailable = this.queueInput(decoder) != 0

                if (this.outputAvailable) {
                    val timeout = decoder.dequeueOutputBuffer(this.bufferInfo, DECODER_OUTPUT_TIMEOUT)

                    when {
                        timeout >= 0           -> {
                            var decoderOutputBuffers = decoderOutputBuffers
                            if (decoderOutputBuffers == null) {
                                decoderOutputBuffers = OutputBufferCompat(decoder)
                                this.decoderOutputBuffers = decoderOutputBuffers
                            }

                            val rawData = ByteArray(this.bufferInfo.size)

                            val data = decoderOutputBuffers[timeout]
                            if (data != null) {
                                data.get(rawData)
                                data.clear()
                            }

                            decoder.releaseOutputBuffer(timeout, false)

                            onFrameReached(this.bufferInfo, rawData)
                            // The end-of-stream buffer is still passed to onFrameReached before
                            // output is marked finished.
                            this@VideoSource.outputAvailable = this.bufferInfo.flags and
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM == 0
                        }
                        timeout == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                            this.decoderOutputBuffers?.refresh()
                        }
                    }

                    // A negative dequeue result leaves outputAvailable unchanged, so the caller
                    // just calls again.
                    return this.outputAvailable
                }
            } else if (this.outputAvailable) {
                this.outputAvailable = drainOutputRaw(decoder, onFrameReached)
                return this.outputAvailable
            }
            // Once output has ended, this returns false.
            return false
        }
        return true
    }

    /**
     * Decodes until a frame inside the given range is rendered.
     *
     * @param firstFrameAfterMicroseconds frames before this position are skipped, ignored if negative
     * @param lastFrameBeforeMicroseconds frames after this position end the output, ignored if not positive
     * @param onFrameReached called with the buffer info of the rendered frame
     * @return whether more output is available
     */
    @Throws(IOException::class)
    fun pullNextFrame(
        firstFrameAfterMicroseconds: Long = -1L,
        lastFrameBeforeMicroseconds: Long = -1L,
        onFrameReached: (MediaCodec.BufferInfo) -> Unit
                     ): Boolean {
        if (this.isDecoderRunning()) {
            val decoder = this.decoderReference.value

            val sampleTime = this.sampleTimeInMicroseconds
            // Seek forward when the wanted frame is further away than one key frame interval
            if (sampleTime > -1 && firstFrameAfterMicroseconds > this.keyFrameIntervalInMicroseconds + sampleTime) {
                this.seekTo(firstFrameAfterMicroseconds)
            }

            var frameFound = false
            while (!frameFound && this.inputAvailable) {
                this.inputAvailable = this.queueInput(decoder) != 0
                if (!this.outputAvailable) {
                    break
                }

                // The end bound is clamped to the duration in microseconds. The default of -1
                // makes the minimum -1, which disables the end check below. For example, 5,000,000
                // with a 4 s source gives 4,000,000.
                val max = min(lastFrameBeforeMicroseconds, this.durationInNanoseconds / 1000)
                val timeout = decoder.dequeueOutputBuffer(this.bufferInfo, DECODER_OUTPUT_TIMEOUT)
                val outputAvailable: Boolean
                if (timeout >= 0) {
                    this.lastFramePresentationTimeInMicroseconds = this.bufferInfo.presentationTimeUs

                    val isAfterStart = firstFrameAfterMicroseconds < 0 || this.bufferInfo.presentationTimeUs >= firstFrameAfterMicroseconds
                    val isBeforeEnd = max <= 0 || this.bufferInfo.presentationTimeUs <= max
                    val doRender = this.bufferInfo.size != 0 && isAfterStart && isBeforeEnd
                    // On API 26 and later, a partial-frame buffer is still released with rendering
                    // but is not reported to onFrameReached.
                    val isEOS = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && this.bufferInfo.flags and MediaCodec.BUFFER_FLAG_PARTIAL_FRAME != 0

                    decoder.releaseOutputBuffer(timeout, doRender)

                    if (doRender && !isEOS) {
                        onFrameReached(this.bufferInfo)
                        frameFound = true
                    }

                    // A frame beyond the end bound also ends the output, even without the
                    // END_OF_STREAM flag.
                    outputAvailable = this.bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM == 0 && isBeforeEnd
                } else {
                    // No buffer was ready in time (try again, or a format or buffers change), so
                    // output is still considered available.
                    outputAvailable = true
                }
                this.outputAvailable = outputAvailable
                if (frameFound || !outputAvailable) {
                    return outputAvailable
                }
            }
            return false
        }
        return true
    }

    /**
     * Drains one output buffer of the decoder and renders it when it lies in the given range.
     *
     * @param firstFrameAfterMicroseconds first frame's position
     * @param lastFrameBeforeMicroseconds last frame's position
     * @param onFrameReached called with the buffer info of the rendered frame
     */
    fun drainOutput(firstFrameAfterMicroseconds: Long, lastFrameBeforeMicroseconds: Long, decoder: MediaCodec, onFrameReached: (MediaCodec.BufferInfo) -> Unit): Boolean {
        // Does one dequeue and the same range check as pullNextFrame, without clamping to the
        // duration. The end bound is disabled when it is 0 or below. A negative dequeue result
        // leaves the returned value at true. Unlike the pull methods, it does not update
        // outputAvailable.
        var outputAvailable = true
        val timeout = decoder.dequeueOutputBuffer(this@VideoSource.bufferInfo, DECODER_OUTPUT_TIMEOUT)

        when {
            timeout >= 0           -> {
                this.lastFramePresentationTimeInMicroseconds = this.bufferInfo.presentationTimeUs

                val isAfterStart = firstFrameAfterMicroseconds < 0 || this.bufferInfo.presentationTimeUs >= firstFrameAfterMicroseconds
                val isBeforeEnd = lastFrameBeforeMicroseconds <= 0 || this.bufferInfo.presentationTimeUs <= lastFrameBeforeMicroseconds
                val doRender = this.bufferInfo.size != 0 && isAfterStart && isBeforeEnd
                val isEOS = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && bufferInfo.flags and MediaCodec.BUFFER_FLAG_PARTIAL_FRAME != 0

                decoder.releaseOutputBuffer(timeout, doRender)

                if (doRender && !isEOS) {
                    onFrameReached(this@VideoSource.bufferInfo)
                }

                outputAvailable = (this@VideoSource.bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0 && isBeforeEnd
            }
        }

        return outputAvailable
    }

    /**
     * Uses only resourceId and uri, matching equals.
     */
    override fun hashCode(): Int {
        var result = resourceId
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoSource

        // Source type and headers are not compared. So any two compositions are equal whatever
        // their size or frame rate, because both have id 0 and no uri.
        if (resourceId != other.resourceId) return false
        if (uri != other.uri) return false

        return true
    }

    @Throws(Throwable::class)
    fun finalize() {
        // Runs during garbage collection and passes true for ignoreSync to each holder's destroy.
        release(true)
    }

    /**
     * @return true if this source is a resource
     */
    fun hasResourceId(): Boolean {
        return this.sourceType == SOURCE_TYPE.RESOURCE
    }

    /**
     * @return The uri which represents this videoSource.
     */
    fun getSourceAsUri(): Uri {
        // Maps each source type to a URI. A composition becomes a URI built by LoadSettings from
        // its width, height and frame rate, and NONE becomes Uri.EMPTY.
        return when (this.sourceType) {
            SOURCE_TYPE.RESOURCE -> Decoder.resourceToUri(AppContext.getResources(), this.resourceId)
            SOURCE_TYPE.URI      -> this.uri!!
            SOURCE_TYPE.EMPTY    -> LoadSettings.createCompositionUri(this.width, this.height, this.frameRate)
            SOURCE_TYPE.ASSET    -> this.uri!!
            SOURCE_TYPE.NONE     -> Uri.EMPTY
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here must match the Parcel constructor, and the type is written as its
        // ordinal.
        parcel.writeInt(this.sourceType.ordinal)
        parcel.writeInt(this.resourceId)
        parcel.writeParcelable(this.uri, flags)
        parcel.writeInt(headers.size)

        for ((k, v) in headers) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    /**
     * The type of the videoSource source
     * local resource or loaded from uri
     *
     * @see SOURCE_TYPE.RESOURCE
     *
     * @see SOURCE_TYPE.URI
     */
    enum class SOURCE_TYPE {
        /**
         * The [VideoSource] is a local resource
         */
        RESOURCE,

        /**
         * The [VideoSource] is an empty composition created from a [MediaFormat]
         */
        EMPTY,

        /**
         * The [VideoSource] is a local asset
         */
        ASSET,

        /**
         * The [VideoSource] is a URI
         */
        URI,

        /**
         * The [VideoSource] is NONE
         */
        NONE
    }

    companion object {
        /**
         * The timeout for the input buffer in microseconds
         */
        const val DECODER_INPUT_TIMEOUT: Long = 1000
        /**
         * The timeout for the output buffer in microseconds
         */
        const val DECODER_OUTPUT_TIMEOUT: Long = 1000

        /**
         * Format key read by the rotation getter and set to 0 for compositions.
         */
        const val KEY_ROTATION = "rotation-degrees"

        /**
         * Bits per pixel per frame for the bit rate estimate. It is a mutable static, so changing
         * it affects every source whose bitRate has not been cached yet.
         */
        @JvmField
        var FALLBACK_BBP = 0.08

        /**
         * The [Resources] to provide the videoSource file descriptor
         */
        private val resources: Resources get() = AppContext.getResources()

        /**
         * Compared against the lowercased URI scheme in createMetaDataRetriever.
         */
        val externalSchemes = arrayOf("http", "https", "ftp")

        /**
         * Returns the first track whose MIME type starts with "video/", or -1 when there is none,
         * for example for an extractor without a data source.
         */
        private fun findFirstVideoTrack(mediaExtractor: MediaExtractor): Int {
            for (index in 0 until mediaExtractor.trackCount) {
                if (mediaExtractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true) return index
            }

            return -1
        }

        /**
         * Creates a VideoSource from a resource id
         */
        @JvmStatic
        fun create(resourceId: Int): VideoSource = VideoSource(resourceId)

        /**
         * Creates a VideoSource from a Uri
         */
        @JvmStatic
        @JvmOverloads
        fun create(uri: Uri, headers: Map<String, String>? = null): VideoSource = when {
            // The scheme is matched case-insensitively by uppercasing it. The width, height and
            // fps parameters are checked in that order, and the first one missing or unparsable as
            // an Int throws with its name.
            uri.scheme?.uppercase(Locale.ROOT) == "VESDK" -> TimeUtils2.getIntQueryParameter(uri, "width")?.let { width ->
                TimeUtils2.getIntQueryParameter(uri, "height")?.let { height ->
                    TimeUtils2.getIntQueryParameter(uri, "fps")?.let { fps ->
                        createComposition(width, height, fps)
                    } ?: throw RuntimeException("Empty Source URI has not fps parameter")
                } ?: throw RuntimeException("Empty Source URI has not height parameter")
            } ?: throw RuntimeException("Empty Source URI has not width parameter")
            else                                 -> VideoSource(uri, headers)
        }

        /**
         * Creates a VideoSource from a File.
         */
        @JvmStatic
        fun create(file: File): VideoSource = VideoSource(Uri.fromFile(file))

        /**
         * Creates a VideoSource by cloning it.
         */
        @JvmStatic
        fun create(source: VideoSource): VideoSource = when (source.sourceType) {
            // Clones only the identity of the source; cached values and native objects are built
            // again. URI and asset clones drop the headers, and a NONE clone goes through the
            // resource constructor, where id 0 gives NONE again.
            SOURCE_TYPE.RESOURCE -> VideoSource(source.resourceId)
            SOURCE_TYPE.EMPTY    -> createComposition(source.width, source.height, source.frameRate)
            SOURCE_TYPE.URI      -> VideoSource(source.uri!!, null)
            SOURCE_TYPE.ASSET    -> VideoSource(source.uri!!, null)
            SOURCE_TYPE.NONE     -> VideoSource(source.resourceId)
        }

        /**
         * Creates an empty Video source
         */
        @JvmStatic
        fun createComposition(width: Int, height: Int, framesPerSecond: Int): VideoSource = VideoSource(
                MediaFormat.createVideoFormat("video/composition", width, height).apply {
                    // The frame rate and rotation are set so that the frameRate and rotation
                    // getters read them instead of their defaults. The "video/composition" MIME
                    // type passed in above stops videoFormat from loading from an extractor.
                    setInteger(MediaFormat.KEY_FRAME_RATE, framesPerSecond)
                    setInteger(KEY_ROTATION, 0)
                }
                                                                                                      )

        @JvmField
        val CREATOR: Parcelable.Creator<VideoSource?> = object : Parcelable.Creator<VideoSource?> {
            override fun createFromParcel(source: Parcel): VideoSource {
                // Rebuilds a source through the Parcel constructor, which reads the fields in
                // writeToParcel order.
                return VideoSource(source)
            }

            override fun newArray(size: Int): Array<VideoSource?> {
                // Returns an array of the requested size with every entry null.
                return arrayOfNulls(size)
            }
        }

    }
}
