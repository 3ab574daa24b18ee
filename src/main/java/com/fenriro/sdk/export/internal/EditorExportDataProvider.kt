/*
 * Turns an editor export request into finished video files and reports what was exported, and
 * renders a still cover picture for a preview. exportFrames builds one set of export parameters
 * per entry from the params factory: it adds a watermark unless the license turns it off, picks
 * the output resolution and pixel size, and rescales some visual effects. It then exports each
 * entry in turn on the default dispatcher, pairing every outcome with a VideoInfo summary.
 * exportPreview draws one frame into an offscreen EGL pbuffer through FrameExtractor and saves it
 * as a PNG. cancel acts on the session held by the shared exportManager.
 */
package com.fenriro.sdk.export.internal

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLES20.glClearColor
import android.opengl.GLES20.glDisable
import android.opengl.GLES20.glViewport
import android.os.SystemClock
import android.util.Log
import android.util.Size
import androidx.core.net.toUri
import app.camera.control2.dpToPx
import app.camera.control2.getDisplayTitle
import app.editor.export.FileManagerHolder
import app.editor.export.VideoInfo
import app.export.ExportListener
import app.export.ExportParams
import app.export.ExportParamsFactory
import app.export.ExportResultData
import app.export.ExportTaskParams
import app.export.ExportedPreview
import app.export.encoder.ExportService
import app.export.encoder.ExportTask
import app.export.util.withWatermark
import app.gl.EglCore
import app.gl.GlUtils
import app.gl.PbufferSurface
import app.media.Dispatchers
import app.media.HardwareClassProvider
import app.media.ResolutionCalculator
import app.media.decode.DecoderFactory
import app.media.util.VideoMetadataReader
import app.effects.gl.RendererFactory
import app.editor.state.FrameExtractor
import gl.render.EffectSource
import gl.render.FloatArrayBuffer
import app.ve.timeline.TimelineIndex
import app.watermark.DefaultWatermarkProvider
import app.watermark.WatermarkAlignment
import app.watermark.WatermarkFactoryImpl
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.media.CodecConfiguration
import com.fenriro.sdk.export.data.ExportedVideo
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * exportTimeoutMs is used only by exportPreview, as the frame extraction limit. exportManager
 * supplies the encoder session, the GIF maker and the duration reader.
 */
class EditorExportDataProvider(
    private val context: Context,
    private val imageSaverHelper: FileManagerHolder,
    private val exportTimeoutMs: Long,
    private val exportManager: ExportTask,
    private val maskRendererFactory: RendererFactory,
    private val videoDecoderFactory: DecoderFactory,
    private val exportParamsProvider: ExportParamsFactory,
    private val mediaSizeResolver: ResolutionCalculator,
    private val hardwareClassProvider: HardwareClassProvider,
) : ExportService {

    /**
     * Both exportFrames and exportPreview launch from this main-dispatcher scope and move their
     * work onto the default dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.mainDispatcher())

    /**
     * Stops video export
     */
    override fun cancel() {
        // Does nothing when no export is running. Otherwise it marks the export cancelled, then
        // stops and drops its running range work.
        exportManager.session?.let { export ->
            export.cancelled = true
            // The running range work is stopped before its reference is cleared, so the stop call
            // still reaches it.
            export.currentWork?.stop()
            export.currentWork = null
        }
    }

    /**
     * Parameters are built on the calling thread before the coroutine starts, so errors raised
     * while building them reach the caller directly. The Deferred holds one ExportResultData per
     * built parameter set, in the same order.
     */
    override fun exportFrames(
        params: ExportTaskParams,
        progressListener: ExportListener
    ): Deferred<List<ExportResultData>> {
        val paramsList = exportParamsProvider
            .createParams(
                params.effects,
                params.videoRanges,
                params.musicEffects,
                params.videoVolume
            ).map { exportParams ->
                val effects = if (!FenriroLicenseManager.getLicense().watermarkDisabled) {
                    // Any effect of type 5 is removed before the new watermark is added. The
                    // watermark sits at the bottom right, offset 16 dp horizontally.
                    exportParams.effects.removeByType(5).withWatermark(
                        watermarkFactory = WatermarkFactoryImpl(
                            watermarkProvider = DefaultWatermarkProvider(context)
                        ),
                        alignment = WatermarkAlignment.BottomRight(
                            offsetX = 16.dpToPx
                        )
                    )
                } else {
                    // With the watermark disabled, the factory's effects are used unchanged.
                    exportParams.effects
                }
                // Each branch yields a pair: the resolution value to store, and the output size in
                // pixels.
                val (videoResolution, size) = when (val resolution = exportParams.resolution) {
                    is VideoResolution.DefaultResolution -> {
                        // DefaultResolution follows the device hardware class rather than the
                        // sources, and is then sized for the requested aspect.
                        val hardwareClass = hardwareClassProvider.getHardwareClass()
                        mediaSizeResolver.adjustResolution(hardwareClass.optimalResolution) to mediaSizeResolver.computeSize(
                            hardwareClass.optimalResolution,
                            params.aspect
                        )
                    }

                    is VideoResolution.AutoResolution -> {
                        // auto resolution takes the rotation-aware size of the first video source
                        val firstVideoSource = exportParams.videoRangeList.data
                            .first()

                        // AutoResolution keeps the resolution object and reads its size from the
                        // file. If the range list is empty, first() throws here, before any export
                        // starts.
                        resolution to asAutoSize(context, firstVideoSource.sourceUri)
                    }

                    is VideoResolution.Exact -> {
                        // Exact applies the same adjustment and sizing as the default case, but to
                        // the requested resolution.
                        mediaSizeResolver.adjustResolution(resolution) to mediaSizeResolver.computeSize(
                            resolution,
                            params.aspect
                        )
                    }
                }
                val targetResolution = params.videoResolution
                if (targetResolution != null && targetResolution !== exportParams.resolution) {
                    // Scale is the export width divided by the target size. For example, width
                    // 1080 with a target of 720 gives 1.5. The rescale runs only when the target
                    // is not the same instance as the built resolution.
                    val scale = size.width.toFloat() / targetResolution.size
                    // The stack is copied and cleared, then refilled in its original order, so
                    // scaled effects take the place of their originals.
                    val visualList = effects.visualStack.toList()
                    effects.visualStack.clear()
                    visualList.forEach {
                        // render params of these drawable types are scaled to the export size
                        if (it.drawable.getType() == 7 ||
                            it.drawable.getType() == 2 ||
                            it.drawable.getType() == 6 ||
                            it.drawable.getType() == 10
                        ) {
                            // The provided effect's drawable is cast to EffectSource, and this
                            // throws if it is any other type.
                            val effect = it.provide()
                            val renderParamsProvider =
                                (effect.drawable as EffectSource).getRenderParamsProvider()
                            if (renderParamsProvider is FloatArrayBuffer) {
                                val buffer = renderParamsProvider.getBuffer()
                                val array = FloatArray(buffer.capacity())
                                // The bulk read moves the buffer position to its end. rewind puts
                                // it back to zero, so later readers see the whole buffer.
                                buffer[array]
                                buffer.rewind()
                                // Every value is multiplied by the scale; at scale 1.5, a value of
                                // 100 becomes 150.
                                val scaledList = array.map { x -> x * scale }.toFloatArray()
                                // Only the first eight scaled values are written back, so a buffer
                                // with fewer than eight floats throws here.
                                renderParamsProvider.setValues(
                                    scaledList[0],
                                    scaledList[1],
                                    scaledList[2],
                                    scaledList[3],
                                    scaledList[4],
                                    scaledList[5],
                                    scaledList[6],
                                    scaledList[7]
                                )
                            }
                            effects.visualStack.add(effect)
                        } else {
                            effects.visualStack.add(it)
                        }
                    }
                }
                // The rebuilt parameters carry the computed resolution, size and effects. Every
                // other field is copied from the factory output.
                ExportParams(
                    resolution = videoResolution,
                    aspectRatio = params.aspect,
                    effects = effects,
                    videoRangeList = exportParams.videoRangeList,
                    debugEnabled = exportParams.debugEnabled,
                    destDir = exportParams.destDir,
                    fileExt = exportParams.fileExt,
                    fileName = exportParams.fileName,
                    volumeVideo = exportParams.volumeVideo,
                    musicEffects = exportParams.musicEffects,
                    extraAudioFile = exportParams.extraAudioFile,
                    interactivePreviewParams = exportParams.interactivePreviewParams,
                    size = size,
                    useHevcIfPossible = exportParams.useHevcIfPossible,
                )
            }

        return coroutineScope.async(context = Dispatchers.defaultDispatcher()) {
            paramsList.map { exportParams ->
                val start = SystemClock.elapsedRealtimeNanos()
                // Each entry has its own try, so a failure becomes a Result.failure and the
                // remaining entries still export.
                val exportResult: Result<ExportedVideo> = try {
                    // The output path is the destination directory with the file name and
                    // extension appended as one path segment.
                    val videoFilePath =
                        Uri.parse(exportParams.destDir.toString()).buildUpon()
                            .appendPath(exportParams.fileName + exportParams.fileExt).build()

                    val codecConfig = if (exportParams.useHevcIfPossible)
                        CodecConfiguration.HEVC
                    else CodecConfiguration.AVC_PROFILES

                    // The destination uri is passed as sourceUri. The GIF step and the duration
                    // read below both use that same path.
                    exportManager.exportVideo(
                        context = context,
                        codec = codecConfig,
                        params = exportParams,
                        sourceUri = videoFilePath,
                        progressListener = progressListener,
                        isRestarted = false
                    )

                    // The preview stays Uri.EMPTY when no interactive preview is requested or when
                    // the GIF file was not created.
                    var previewFile = Uri.EMPTY
                    exportParams.interactivePreviewParams?.let {
                        exportManager.gifMaker.makeGif(
                            srcVideoPath = videoFilePath.toString(),
                            params = it,
                            overwrite = false
                        )

                        previewFile = it.destFile
                            .takeIf(File::exists)
                            ?.toUri() ?: Uri.EMPTY
                    }

                    // Width and height come from the computed export size. The duration is read
                    // back from the written file.
                    val exportedVideo = ExportedVideo(
                        sourceUri = videoFilePath,
                        width = exportParams.size.width,
                        height = exportParams.size.height,
                        soundTrackUri = exportParams.extraAudioFile,
                        interactivePreviewUri = previewFile,
                        durationMs = exportManager.videoDurationExtractor.getDurationMillis(
                            context,
                            videoFilePath
                        )
                    )
                    Result.success(exportedVideo)
                } catch (ex: Exception) {
                    // The error is logged and kept in the result; it does not propagate.
                    Log.e("ExportTask", "Error while exporting media", ex)
                    Result.failure(ex)
                }

                // The index is built from all ranges so that each range's play times can be
                // resolved by its position.
                val timelineIndex = TimelineIndex()
                timelineIndex.setRecordRanges(exportParams.videoRangeList.data)

                // The elapsed time covers the whole attempt, including failed ones.
                val elapsedTime =
                    TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - start)
                // A failed export reports a duration of 0.
                val durationInMs = exportResult.getOrNull()?.durationMs ?: 0L
                val videoInfo = VideoInfo(
                    exportTaskDurationMs = elapsedTime,
                    exportedVideoDurationMs = durationInMs,
                    size = exportParams.size,
                    aspectRatio = exportParams.aspectRatio.aspect,
                    effects = exportParams.effects,
                    musicEffects = exportParams.musicEffects,
                    sources = exportParams.videoRangeList.data
                        .mapIndexed { index, videoRecordRange ->
                            VideoInfo.VideoInfoRange(
                                title = videoRecordRange.sourceUri.getDisplayTitle(context),
                                type = videoRecordRange.type.let {
                                    // A camera range with PiP applied is reported as PIP. The name
                                    // is lowercased with the English locale, so it does not depend
                                    // on the device locale.
                                    if (it == VideoSourceType.CAMERA && videoRecordRange.pipApplied) VideoSourceType.PIP
                                    else it
                                }.name.lowercase(Locale.ENGLISH),
                                duration = videoRecordRange.durationMs,
                                startMs = timelineIndex.resolveWindow(
                                    index,
                                    videoRecordRange.playFromMs.toInt()
                                ),
                                endMs = timelineIndex.resolveWindow(
                                    index,
                                    videoRecordRange.playToMs.toInt()
                                )
                            )
                        }
                )

                ExportResultData(exportResult, videoInfo)
            }
        }
    }

    /**
     * Gives the source's display size, with width and height swapped for rotated video, or 0x0
     * when the metadata cannot be read.
     */
    private fun asAutoSize(context: Context, uri: Uri): Size {
        val result: Result<VideoMetadataReader> =
            runCatching {
                MediaMetadataRetriever().apply {
                    try {
                        // If setDataSource throws, the retriever is released first and the error
                        // is then rethrown, so runCatching records a failure without leaking it.
                        setDataSource(
                            context,
                            uri
                        )
                    } catch (e: Exception) {
                        release()
                        throw e
                    }
                }.let(::VideoMetadataReader)
            }

        // use closes the reader once the dimensions are read.
        return result.getOrNull()
            ?.use { reader ->
                when (reader.getRotation()) {
                    // A 1920x1080 stream with rotation 90 gives Size(1080, 1920).
                    90, 270 -> Size(reader.getHeight(), reader.getWidth())
                    else -> Size(reader.getWidth(), reader.getHeight())
                }
            } ?: Size(0, 0)
    }

    /**
     * An empty coverUri means a frame must be rendered. Any other cover uri is wrapped as it is.
     */
    override fun exportPreview(params: ExportTaskParams): Deferred<Result<ExportedPreview>> {
        return coroutineScope.async(context = Dispatchers.defaultDispatcher()) {
            val previewedCover = if (params.coverUri == Uri.EMPTY) {
                // With no ranges there is no source to draw from, so a failure is returned at
                // once.
                val firstVideoRangeData =
                    params.videoRanges.data.firstOrNull() ?: return@async Result.failure(
                        IllegalStateException("Could not load preview for export!")
                    )
                val videoUri = firstVideoRangeData.sourceUri
                val drawParams = firstVideoRangeData.drawParams
                val timeUs = FrameExtractor.START_INDEX

                // frame size for picture saving
                val frameSize = params.coverFrameSize

                val eglCore = EglCore(null, 2)
                // The pbuffer matches the cover frame size and is made current, so the GL calls
                // below act on it.
                val offscreenSurface = PbufferSurface(eglCore, frameSize.width, frameSize.height)
                offscreenSurface.makeCurrent()

                // prepare GL state for offscreen rendering
                glDisable(GLES20.GL_CULL_FACE)
                glDisable(GLES20.GL_DEPTH_TEST)
                glDisable(GLES20.GL_BLEND)
                glViewport(0, 0, frameSize.width, frameSize.height)
                glClearColor(0f, 0f, 0f, 0f)
                // This runs after the disables, so whatever blend state it sets is the state used
                // for drawing.
                GlUtils.enableAlphaBlend()
                try {
                    val frameExtractor = FrameExtractor(
                        context,
                        maskRendererFactory,
                        videoDecoderFactory,
                        videoUri,
                        params.effects,
                        offscreenSurface,
                        frameSize,
                        drawParams
                    )
                    val frame = try {
                        // The millisecond timeout is converted to nanoseconds; 5000 ms becomes
                        // 5,000,000,000 ns. The Long multiply keeps it from overflowing.
                        frameExtractor.extractFrame(exportTimeoutMs * 1000000L)
                    } finally {
                        // The extractor is released even when extraction throws.
                        frameExtractor.release()
                    }
                    frame
                } catch (ex: Exception) {
                    // Any rendering error leads to a null frame, which ends as a failure result
                    // below.
                    ex.printStackTrace()
                    null
                } finally {
                    // Teardown runs in a fixed order whether or not rendering succeeded: unbind
                    // the context, release the surface, then release EGL.
                    eglCore.makeNoneCurrent()
                    offscreenSurface.release()
                    eglCore.releaseEgl()
                }
                    ?.let {
                        // The cover is saved as a PNG at quality 100 under a fixed name, replacing
                        // any earlier file. A null from saving also leads to the failure result.
                        imageSaverHelper.objectToFileManager.saveBitmap(
                            fileName = "cover_picture_bitmap",
                            bitmap = it,
                            compressFormat = Bitmap.CompressFormat.PNG,
                            quality = 100,
                            keepExisting = false
                        )
                    }
                    ?.let(::ExportedPreview)
            } else {
                // A cover uri supplied by the caller is used without any rendering.
                ExportedPreview(params.coverUri)
            }
            // A null cover from any rendering step maps to the same error that is returned when
            // there are no ranges.
            if (previewedCover != null) {
                Result.success(previewedCover)
            } else {
                Result.failure(IllegalStateException("Could not load preview for export!"))
            }
        }
    }
}
