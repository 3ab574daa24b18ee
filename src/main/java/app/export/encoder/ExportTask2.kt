/*
 * Exports a timeline of video and picture ranges into one encoded file, one export at a time. The
 * speed effects are first turned into a per-millisecond speed array for each range. From these
 * arrays come each source millisecond's output timestamp and each range's output duration in
 * nanoseconds. An offscreen GL context is then made current on the calling thread, and the effects
 * drawer, the audio source lists and the MediaEncoder are built. Each range is handed in turn to a
 * video or picture work that draws and encodes its frames. A shared ReentrantLock is held from
 * export until GL, encoder and drawer are released, and the cancelled flag is checked between
 * these stages and before each range.
 */
package app.export.encoder

import android.content.Context
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.Uri
import android.opengl.GLES20.GL_BLEND
import android.opengl.GLES20.GL_CULL_FACE
import android.opengl.GLES20.GL_DEPTH_TEST
import android.opengl.GLES20.glClearColor
import android.opengl.GLES20.glDisable
import android.opengl.GLES20.glViewport
import android.os.ParcelUuid
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.util.SparseLongArray

import app.camera.control2.formatNanosAsSeconds
import app.camera.control2.nanosToMillis
import app.media.audio.MediaFormatParams
import app.media.audio.RecordingParams
import app.audio.encode.AudioEncodeData
import app.audio.encode.AudioSource2
import app.gl.EglCore
import app.gl.PbufferSurface
import app.gl.GlUtils
import app.effects.gl.GLEffectsDrawer
import app.effects.gl.RendererFactory
import app.media.decode.DecoderFactory
import app.export.ExportListener
import app.export.ExportParams
import app.ve.timeline.TimelineIndex
import app.ve.timeline.SpeedTimeMapper
import app.ve.timeline.interpolateSpeedTimeUs
import app.render.slide.FileSlide
import app.render.slide.FitScaler
import gl.render.FadeEffect

import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.export.internal.VideoExportWork
import com.fenriro.sdk.export.internal.exceptions.ExportProcessException
import com.fenriro.sdk.export.internal.exceptions.ExportStoppedException
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.processing.MediaPositionExtractor

import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class ExportTask2 {
    /**
     * Serializes exports. It is held for the whole of one export, until exportLocked's finally
     * block or export's catch releases it.
     */
    val lock = ReentrantLock()
    /**
     * Signalled each time a locked export ends, whether it finished or failed.
     */
    val exportDone = lock.newCondition()

    /**
     * The work for the range being processed. processRanges writes it before each range, and it is
     * volatile so other threads see the latest one.
     */
    @Volatile
    var currentWork: VideoExportWork2? = null

    /**
     * When true, checkCancelled throws and processRanges stops before its next range. It is
     * cleared as each locked export ends.
     */
    @Volatile
    var cancelled = false

    /**
     * Logs the time from startNs to endNs. endNs defaults to now on the same elapsed-realtime
     * clock, so callers pass only a start taken from SystemClock.elapsedRealtimeNanos.
     */
    fun logTiming(tag: String, startNs: Long, endNs: Long = SystemClock.elapsedRealtimeNanos()) {
        val totalNs = endNs - startNs
        Log.d("ExportTask", "$tag. Execution = ${totalNs.formatNanosAsSeconds()} ms")
    }

    fun export(
        context: Context,
        progressListener: ExportListener,
        videoDecoderFactory: DecoderFactory,
        maskFactory: RendererFactory,
        resultFilePath: String,
        params: ExportParams,
        outputFormat: MediaFormat?,
        useLossless: Boolean
    ) {
        // A cancel that came first stops here, before the lock; later checkpoints are inside
        // exportLocked's try, whose finally block releases the lock and signals exportDone.
        checkCancelled()
        // The lock is taken before any setup; exportLocked's finally block releases it, or the catch below.
        lock.lock()
        try {
            exportLocked(context, progressListener, videoDecoderFactory, maskFactory, resultFilePath, params, outputFormat, useLossless)
        } catch (failure: Throwable) {
            // A setup that fails before exportLocked's try (the speed arrays, the GL context) frees
            // the lock here, so the next export does not wait on this one for ever.
            if (lock.isHeldByCurrentThread) {
                cancelled = false
                exportDone.signalAll()
                lock.unlock()
            }
            throw failure
        }
    }

    /** The export itself, under the lock that [export] took. */
    private fun exportLocked(
        context: Context,
        progressListener: ExportListener,
        videoDecoderFactory: DecoderFactory,
        maskFactory: RendererFactory,
        resultFilePath: String,
        params: ExportParams,
        outputFormat: MediaFormat?,
        useLossless: Boolean
    ) {
        // Start of the whole export, including setup and release. The finally block logs the time
        // measured from here.
        val encTime1Timing = SystemClock.elapsedRealtimeNanos()

        Log.d("ExportTask", " ======= EXPORT START ======= ")

        // The timeline index is built from the ranges and shared with the effects drawer and with
        // createAudioTracks, which reads its total duration.
        val ti = TimelineIndex()
        val recordRanges = params.videoRangeList.data

        ti.setRecordRanges(recordRanges)


        //diff arrays
        val speedParams = SparseArray<FloatArray>()
        // For each range, the output time in nanoseconds at which each source millisecond starts
        // once speed is applied.
        val absuteTimestampsNanosForRanges = SparseArray<LongArray>()

        // For each range, the output duration in nanoseconds after speed. It becomes that range's
        // share of the start offset and the length of its audio track.
        val durationNanosForRanges = SparseLongArray()

        // Each range gets one slot per millisecond of trimmed duration, all at normal speed 1. A
        // range of 1500 ms gets arrays of 1500 entries.
        recordRanges.forEachIndexed { index, videoRecordRange ->
            val size: Int = (videoRecordRange.trimmedDurationMs).toInt()
            val speedOnRange = FloatArray(size).apply { fill(1f) }
            speedParams.put(index, speedOnRange)
            val absoluteTime = LongArray(size)
            absuteTimestampsNanosForRanges.put(index, absoluteTime)
        }

        // Each speed effect runs from millisecond startTime of range startWindow to millisecond
        // endTime of range endWindow. Where effects overlap, later effects in the stack overwrite
        // earlier ones.
        params.effects.speedStack.forEach { speedEffect ->
            var firstRangeIndex = speedEffect.startWindow
            var lastRangeIndex = speedEffect.endWindow
            "${speedParams.size() - 1}".let {
                if (lastRangeIndex > it.toInt()) {
                    lastRangeIndex = it.toInt()
                }
            }
            var firstMarkerId = speedEffect.startTime
            var lastMarkerId = speedEffect.endTime
            // Within one range the effect fills [startTime, endTime), with endTime capped at the
            // array size. With size 1000, start 200 and end 1500, slots 200 to 999 are set.
            if (firstRangeIndex == lastRangeIndex) {
                val speedRangeArray = speedParams.get(firstRangeIndex)
                val necessarySize = speedRangeArray.size
                lastMarkerId = if (necessarySize <= lastMarkerId) {
                    necessarySize
                } else {
                    lastMarkerId
                }
                for (i in firstMarkerId until lastMarkerId) {
                    speedRangeArray[i] = speedEffect.getSpeed()
                }
            } else {
                // Across ranges, the first range is filled from startTime to its end and the last
                // range from 0 to the capped endTime. Every range in between is filled whole.
                val speedRangeArrayBegin = speedParams.get(firstRangeIndex)
                var necessarySize = speedRangeArrayBegin.size
                for (i in firstMarkerId until necessarySize) {
                    speedRangeArrayBegin[i] = speedEffect.getSpeed()
                }

                val speedRangeArrayEnd = speedParams.get(lastRangeIndex)
                necessarySize = speedRangeArrayEnd.size
                lastMarkerId = if (necessarySize <= lastMarkerId) {
                    necessarySize
                } else lastMarkerId
                for (i in 0 until lastMarkerId) {
                    speedRangeArrayEnd[i] = speedEffect.getSpeed()
                }
                for (i in firstRangeIndex + 1 until lastRangeIndex) {
                    val middleSpeedArray = speedParams.get(i)
                    for (j in middleSpeedArray.indices) {
                        middleSpeedArray[j] = speedEffect.getSpeed()
                    }
                }
            }
        }
        // Slot i holds the sum of 1 000 000 / speed nanoseconds over the slots before it, so slot
        // 0 stays 0. With speeds [1, 2, 0.5] the slots are 0, 1 000 000 and 1 500 000. The
        // duration adds the last slot's 2 000 000, for 3 500 000 ns.
        for (index in 0 until recordRanges.size) {
            val arrayAbsoluteTime: LongArray = absuteTimestampsNanosForRanges.get(index)
            val speedDiffs = speedParams.get(index)
            var diff: Long = 0
            // A range with zero trimmed duration has empty arrays, so this read throws before the
            // GL context is created.
            var speed = speedDiffs[0]
            for (i in 1 until arrayAbsoluteTime.size) {
                val scaledDuration = (1.0 / speed * (1 * 1_000_000L)).toLong()
                diff += scaledDuration
                arrayAbsoluteTime[i] = diff
                speed = speedDiffs[i]
            }
            val scaledDuration = (1.0 / speed * (1 * 1_000_000L)).toLong()
            durationNanosForRanges.append(index, diff + scaledDuration)
        }

        // An offscreen EGL context with a 64 by 64 pbuffer is made current on this thread, so the
        // GL calls and renderers below have a context. The drawing size comes from the viewport,
        // not from the pbuffer.
        val eglCore = EglCore(null, 2)
        val pbufferSurface = PbufferSurface(eglCore, 64, 64).apply { makeCurrent() }

        val videoSize = params.size

        glDisable(GL_CULL_FACE)
        glDisable(GL_DEPTH_TEST)
        glDisable(GL_BLEND)
        glViewport(0, 0, videoSize.width, videoSize.height)
        glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
        GlUtils.enableAlphaBlend()
        GlUtils.checkGlError("Prepare GL in Export Thread")

        // The sticker renderer is created in synchronous mode at the video size and handed to the
        // effects drawer. Both are released in the finally block.
        val stickerRenderer = maskFactory.createRenderer(videoSize.width, videoSize.height, ConsistencyMode.SYNCHRONOUS)

        val effectsDrawer = GLEffectsDrawer.create(
            stickerRenderer,
            ti,
            params.effects.visualStack,
            params.effects.autocutStack,
            videoSize.width,
            videoSize.height,
            true
        )

        // Nullable so that the finally block shuts the encoder down only if construction got that
        // far.
        var encoder: MediaEncoder? = null

        try {
            checkCancelled()
            val isAutoResolution = params.resolution == VideoResolution.AutoResolution
            val videoAudioSources: List<ExportAudioSource> = createVideoTracks(context, params, recordRanges, durationNanosForRanges)

            for (q in videoAudioSources) {
                Log.d("ExportTask", "Audio track = ${q.sourceUri}, volume = ${q.volume}")
            }

            // Music clips become audio sources placed in speed-adjusted timeline time.
            val audioSources = createAudioTracks(params, ti)

            val audioProcessor = ExportAudioProcessor(context, audioSources, videoAudioSources, params.effects.speedStack)

            // With no music and no audio from the ranges, the encoder gets an empty source list
            // and Uri.EMPTY. Otherwise it gets one silent source and params.extraAudioFile.
            val audio = if ((audioSources + videoAudioSources).isEmpty()) {
                AudioEncodeData(emptyList(), Uri.EMPTY)
            } else {
                AudioEncodeData(listOf<AudioSource2>(AudioSource2.SilentSource()), params.extraAudioFile)
            }

            // The format depends on the highest speed among the ranges. maxOf throws on an empty
            // range list.
            val mediaFormat = RecordingParams.selectFormat(
                videoSize,
                params.useHevcIfPossible,
                recordRanges.maxOf { it.speed },
                isAutoResolution,
                true
            )

            // Used only to describe the chosen format and the device's codecs in the log below.
            val encodingParams = MediaFormatParams(
                mediaFormat = mediaFormat,
                codecs = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.toList(),
            )
            Log.d(
                "ExportTask",
                "Encoding bundle:\n$resultFilePath; \n${params.resolution}(${params.size}); ${encodingParams.describe()}"
            )

            val progressFileListener = ProgressFileListener(progressListener)
            encoder = MediaEncoder(
                resultFilePath,
                audioProcessor,
                audio,
                eglCore,
                mediaFormat,
                params,
                progressFileListener
            )
            // Checked again once the encoder exists, so a cancel during setup stops before any
            // frame is decoded and the finally block still shuts the encoder down.
            checkCancelled()

            val startTotal = SystemClock.elapsedRealtimeNanos()

            processRanges(
                context = context,
                videoDecoderFactory = videoDecoderFactory,
                params = params,
                recordRanges = recordRanges,
                encoder = encoder,
                effectsDrawer = effectsDrawer,
                speedArrays = speedParams,
                timestampArrays = absuteTimestampsNanosForRanges,
                durationNanos = durationNanosForRanges,
                useLossless = useLossless,
                progressListener = progressListener
            )
            // On cancel, processRanges only breaks out of its loop. This check turns that into
            // ExportStoppedException instead of a normal return.
            checkCancelled()

            logTiming("Total processing", startTotal)
        } finally {
            // Release order: the encoder first, then the drawer and renderer that use the GL
            // context, then the EGL context and its pbuffer surface.
            encoder?.shutdown()
            effectsDrawer.release()
            stickerRenderer.release()
            eglCore.releaseEgl()
            pbufferSurface.release()

            logTiming(
                "Done Video: ${params.resolution}(${params.size}); ${ti.totalDuration} ms; ${resultFilePath}",
                encTime1Timing
            )
            Log.d("ExportTask", " ======= EXPORT FINISHED ======= ")

            // Clearing the flag here means a cancel aimed at this export does not stop the next
            // one. exportDone is signalled while the lock is still held, as Condition requires.
            cancelled = false
            exportDone.signalAll()
            lock.unlock()
        }
    }

    fun createAudioTracks(params: ExportParams, timelineIndex: TimelineIndex): List<ExportAudioSource> {
        // End of the whole timeline after speed effects, used to cut clips that would run past the
        // end.
        val endTimeMs = interpolateSpeedTimeUs(params.effects.speedStack, timelineIndex.totalDuration.toLong())
        return params.musicEffects.map { clip ->

            val startExportTimeInTimelineMs = interpolateSpeedTimeUs(params.effects.speedStack, clip.startOnTimelineMs)

            // Example: end 10 000, clip start 8 000 and normal length 5 000 give an end of 10 000
            // and a length of 2 000. That length is used for both duration fields.
            val clipEndExportTimeInTimelineMs = min(endTimeMs, startExportTimeInTimelineMs + clip.normalSpeedEffectDurationMs)

            // A clip with a null uuid, playUri or fadeEffect throws NullPointerException here,
            // which ends the export.
            ExportAudioSource(
                uuid = clip.uuid!!,
                sourceUri = clip.playUri!!,
                startOnSourceMs = clip.startOnSourceMs,
                effectDurationMs = clipEndExportTimeInTimelineMs - startExportTimeInTimelineMs,
                startOnTimelineMs = startExportTimeInTimelineMs,
                normalSpeedEffectDurationMs = clipEndExportTimeInTimelineMs - startExportTimeInTimelineMs,
                volume = clip.volume,
                fadeEffect = clip.fadeEffect!!
            )
        }
    }

    fun createVideoTracks(
        context: Context,
        params: ExportParams,
        recordRanges: List<VideoRecordRange>,
        durationNanosForRanges: SparseLongArray
    ): List<ExportAudioSource> {
        // Running totals over the ranges, each read for a range before that range is added.
        // timelineDuration sums speed-adjusted durations in milliseconds, and sourceDurationFrames
        // sums trimmed source durations.
        var timelineDuration: Long = 0
        var sourceDurationFrames: Long = 0
        val result = ArrayList<ExportAudioSource>()
        recordRanges.forEachIndexed { index, next ->
            val durationNanosForCurrentRange = durationNanosForRanges[index]
            val durationMillis = nanosToMillis(durationNanosForCurrentRange)
            // Any failure while reading the source makes this range contribute no audio instead of
            // failing the export.
            val audioFromVideo = kotlin.runCatching {
                val audioSourceSampleStartOffsetExtractor = MediaPositionExtractor(context, next.sourceUri, false)
                val durationStartUs = audioSourceSampleStartOffsetExtractor.getSyncTimeAfter(Long.MIN_VALUE)
                val durationEndUs = audioSourceSampleStartOffsetExtractor.getSyncTimeBefore(Long.MAX_VALUE)
                // Audio starts at the later of the range's playFromMs and the first sync sample,
                // rounded up to a millisecond. Example: playFromMs 500 and a first sync at 1 200
                // 300 µs give 1 201, an offset of 701 from the range start.
                val durationMillisStart = ceil(durationStartUs.toDouble() / 1000).toLong()
                val framesOffset = max(next.playFromMs, durationMillisStart)
                val durationFrames = next.playToMs - framesOffset
                val durationBeforeNow = min(durationFrames, durationEndUs)
                val framesOffsetFromRangeStart = framesOffset - next.playFromMs
                // The offset inside the range is mapped through the speed stack, given the source
                // time of all earlier ranges. It is then added to the timeline position where this
                // range starts.
                val startTimeNanoseconds =
                    SpeedTimeMapper.mapDuration(params.effects.speedStack, framesOffsetFromRangeStart, sourceDurationFrames)

                audioSourceSampleStartOffsetExtractor.close()
                ExportAudioSource(
                    uuid = next.mediaId,
                    sourceUri = next.sourceUri,
                    startOnSourceMs = framesOffset,
                    effectDurationMs = durationMillis.toLong(),
                    startOnTimelineMs = timelineDuration + startTimeNanoseconds,
                    normalSpeedEffectDurationMs = durationBeforeNow,
                    volume = params.volumeVideo,
                    fadeEffect = FadeEffect.NONE
                )
            }.getOrNull()

            // A range's extra audio source is placed the same way as its own audio, but gets a
            // fresh random id and its own volume.
            val audioFromVideoExtra = if (next.additionalAudioSourceUri != Uri.EMPTY) {
                kotlin.runCatching {
                    val audioSourceSampleStartOffsetExtractor = MediaPositionExtractor(context, next.additionalAudioSourceUri, false)
                    val durationStartUs = audioSourceSampleStartOffsetExtractor.getSyncTimeAfter(Long.MIN_VALUE)
                    val durationEndUs = audioSourceSampleStartOffsetExtractor.getSyncTimeBefore(Long.MAX_VALUE)
                    val durationMillisStart = ceil(durationStartUs.toDouble() / 1000).toLong()
                    val framesOffset = max(next.playFromMs, durationMillisStart)
                    val durationFrames = next.playToMs - framesOffset
                    val durationBeforeNow = min(durationFrames, durationEndUs)
                    val framesOffsetFromRangeStart = framesOffset - next.playFromMs
                    val startTimeNanoseconds =
                        SpeedTimeMapper.mapDuration(params.effects.speedStack, framesOffsetFromRangeStart, sourceDurationFrames)

                    audioSourceSampleStartOffsetExtractor.close()
                    ExportAudioSource(
                        uuid = ParcelUuid(UUID.randomUUID()),
                        sourceUri = next.additionalAudioSourceUri,
                        startOnSourceMs = framesOffset,
                        effectDurationMs = durationMillis.toLong(),
                        startOnTimelineMs = timelineDuration + startTimeNanoseconds,
                        normalSpeedEffectDurationMs = durationBeforeNow,
                        volume = next.additionalAudioSourceVolume,
                        fadeEffect = FadeEffect.NONE
                    )
                }.getOrNull()
            } else {
                null
            }
            // A null entry is left out, so a range yields zero, one or two sources.
            result.addAll(listOfNotNull(audioFromVideo, audioFromVideoExtra))
            timelineDuration += durationMillis
            sourceDurationFrames += next.trimmedDurationMs
        }

        return result
    }

    fun processRanges(
        context: Context,
        videoDecoderFactory: DecoderFactory,
        params: ExportParams,
        recordRanges: List<VideoRecordRange>,
        encoder: MediaEncoder,
        effectsDrawer: GLEffectsDrawer,
        speedArrays: SparseArray<FloatArray>,
        timestampArrays: SparseArray<LongArray>,
        durationNanos: SparseLongArray,
        useLossless: Boolean,
        progressListener: ExportListener
    ) {
        // Start of the current range on the output timeline, in nanoseconds. Each range's progress
        // listener shares it by reference, while each work gets the value at its creation.
        val startTime = Ref.LongRef()

        // One encode thread shared by all range works and shut down after the loop.
        val encodeExecutor = Executors.newSingleThreadExecutor()

        // Sum of source durations, not speed-adjusted, given to the progress listeners as the
        // total.
        val totalDurationMs = recordRanges.sumOf { it.trimmedDurationMs }

        for (rangeIndex in recordRanges.indices) {
            // A cancel stops the loop before the next range, and exportLocked then throws
            // ExportStoppedException.
            if (cancelled) break
            val recordRange = recordRanges[rangeIndex]
            // ordinal 0 is exported as video, ordinal 1 as a still picture
            val isVideo = when (SupportedMediaResourceType.fromMimeType(recordRange.mimeType).ordinal) {
                0 -> true
                1 -> false
                else -> throw ExportProcessException("Unknown file mimetype ${recordRange.mimeType}")
            }
            val work: VideoExportWork2 = if (isVideo) {
                VideoExportWork(
                    context,
                    videoDecoderFactory,
                    params,
                    rangeIndex,
                    startTime.element,
                    effectsDrawer,
                    encoder,
                    timestampArrays[rangeIndex],
                    speedArrays[rangeIndex],
                    recordRange,
                    useLossless,
                    encodeExecutor
                )
            } else {
                try {
                    // Pictures are read from a file descriptor and fitted to the export size. Any
                    // failure here, including a failed open, becomes an ExportProcessException
                    // that names params.fileName.
                    val pfd = context.contentResolver.openFileDescriptor(recordRange.sourceUri, "r")
                    val slide = FileSlide(pfd, params.size)
                    val slideScaler = FitScaler()
                    PictureExportWork(
                        params,
                        rangeIndex,
                        startTime.element,
                        durationNanos[rangeIndex],
                        effectsDrawer,
                        encoder,
                        timestampArrays[rangeIndex],
                        speedArrays[rangeIndex],
                        slide,
                        slideScaler
                    )
                } catch (e: Exception) {
                    throw ExportProcessException("Error make video from picture on ${params.fileName}")
                }
            }
            // Set before processing so another thread can reach the range in progress.
            currentWork = work
            val rangeProgressListener = ExportProgressListener(startTime, totalDurationMs, progressListener)
            // The start offset advances only after processFrames returns. With ranges of 2 s and 3
            // s of output time, the second range starts at 2 000 000 000 ns.
            currentWork?.processFrames(rangeProgressListener)
            startTime.element += durationNanos[rangeIndex]

        }
        encodeExecutor.shutdown()
    }

    /**
     * Turns a pending cancel into ExportStoppedException at the points where an export can stop.
     */
    fun checkCancelled() {
        if (cancelled) throw ExportStoppedException()
    }
}
