/*
 * Exports the edited video for a save operation through one of two encoders. startExport works out
 * the output size, frame rate and bit rate from the state objects. It then builds either a
 * SurfaceVideoEncoder, which works straight from the single source video, or a
 * CompositionVideoEncoder, which is fed rendered frames. processChunk is then called repeatedly:
 * it either drains a pass-through encoder or sends one rendered tile per call. progressTime is
 * written by processChunk and read by a main-thread loop that runs while progressUpdateEnabled is
 * true, and startExport must run before any other override because it sets videoEncoder.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import androidx.annotation.Keep
import media.editor.sdk.backend.render.export.encoder.CompositionVideoEncoder
import video.encode.session.SurfaceVideoEncoder
import video.encode.session.VideoEncoder
import app.video.gl.GlTexture
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.utils.ThreadUtils
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Keep
class RoxSaverVideo @Keep constructor(saveOperation: RoxSaveOperation) : AbstractRoxSaver(saveOperation) {
    /**
     * Keeps the last tile sent to the encoder so interruptChunkBench can pass it to
     * updatePreviewTexture; it is cleared afterwards.
     */
    private var previewTexture: GlTexture? = null

    private var exportWidth: Int = 0
    private var exportHeight: Int = 0
    private var exportFPS: Int = 0
    /**
     * Set only in startExport; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var videoEncoder: VideoEncoder

    /**
     * Each state object is fetched from stateHandler on first use and reused after that.
     */
    private val loadState: LoadState by lazy { stateHandler.k(LoadState::class.java) }
    private val showState: EditorShowState by lazy { stateHandler.k(EditorShowState::class.java) }
    private val saveState: EditorSaveState by lazy { stateHandler.k(EditorSaveState::class.java) }
    private val videoState: VideoState by lazy { stateHandler.k(VideoState::class.java) }
    private val trimSettings: TrimSettings by lazy { stateHandler.k(TrimSettings::class.java) }
    private val loadSettings: LoadSettings by lazy { stateHandler.k(LoadSettings::class.java) }
    private val progressState: ProgressState by lazy { stateHandler.k(ProgressState::class.java) }
    private val transformSettings: TransformSettings by lazy { stateHandler.k(TransformSettings::class.java) }
    private val videoSaveSettings: VideoEditorSaveSettings by lazy { stateHandler.k(VideoEditorSaveSettings::class.java) }
    private val videoCompositionSettings: VideoCompositionSettings by lazy { stateHandler.k(VideoCompositionSettings::class.java) }


    /**
     * Written by processChunk and read by the progress loop: the encoder position on the
     * pass-through path, or the frame time minus startTime when rendering.
     */
    var progressTime = 0L
    var progressDuration = 0L

    @Keep
    override fun processChunk(iterationStep: Int): ProcessResult {
        val processing = ProcessResult.PROCESSING
        val done = ProcessResult.DONE
        val startTime = trimSettings.b0()

        // A pass-through encoder needs no rendered frames: the loop polls the position, copies
        // each non-negative value to progressTime, and ends with DONE at the first negative value.
        if (videoEncoder.isPassthrough) {
            try {
                // Drain the pass-through encoder until it reports a negative position
                while (true) {
                    val position = videoEncoder.getEncodedPositionUs()
                    if (position < 0L) {
                        progressUpdateEnabled = false
                        return done
                    }
                    progressTime = position
                }
            } catch (e: IllegalStateException) {
                // Fallback to slow settings
                allowFastTrim = false
                startExport()
                return processing
            }
        }

        // When videoState.j is false, progress updates stop and DONE is returned.
        if (videoState.j) {
            val rect = MultiRect.o0()
            showState.T(rect)
            val texture = requestTile(rect)
            rect.d()

            if (texture != null) {
                previewTexture = texture
                // For example, a frame time of 5_000_000 with startTime 2_000_000 gives
                // progressTime 3_000_000.
                progressTime = videoState.g - startTime

                videoEncoder.drawFrame(texture, -1L)
                // The flag is cleared only after the frame has been handed to the encoder.
                videoState.d("VideoState.REQUEST_NEXT_FRAME", false)
            } else {
                // With no tile, nothing is encoded and the flag is left as it is, so a later call
                // tries again.
                return ProcessResult.INIT_PHASE
            }
        } else {
            progressUpdateEnabled = false
            return done
        }

        return processing
    }


    @Keep
    override fun startExport() {

        // The export size comes from the first case that applies: the transform settings' own
        // size, then the rect filled by showState, then the fixed width and height in the save
        // settings.
        if (transformSettings.u0().g_4) {
            exportWidth = transformSettings.u0().e
            exportHeight = transformSettings.u0().f
        } else {
            if (videoSaveSettings.b0().a()) {
                val rect = MultiRect.o0()
                showState.T(rect)
                // For example, a 1919.6 x 1080.4 rect rounds to 1920 x 1080.
                exportWidth = rect.width().roundToInt()
                exportHeight = rect.height().roundToInt()
                rect.d()
            } else {
                exportWidth = videoSaveSettings.b0().a_4
                exportHeight = videoSaveSettings.b0().b
            }

        }
        // Falls back to 30 fps when there is no source info.
        exportFPS = loadState.L()?.frameRate ?: 30

        try {
            val videos = videoCompositionSettings.l0()

            // A missing output URI throws a RuntimeException, which the IllegalStateException
            // handler below does not catch.
            val targetUri = saveState.g_4 ?: throw RuntimeException("SaveState outputUri must be set")
            val videoStart = trimSettings.b0()
            // Takes the first positive trim value, then the first positive videoState value, else
            // the last composition video's g(); an empty list makes last() throw
            // NoSuchElementException.
            val videoEnd =
                trimSettings.X().takeIf { it > 0 } ?: videoState.I().takeIf { it > 0 }
                ?: videos.last().g()

            val delegatedProperties = VideoEditorSaveSettings.V

            // A non-null per-pixel value wins, even zero: 0.25 at 1920 x 1080 and 30 fps gives
            // 15_552_000. After that come a positive fixed rate, the first video's rate, the
            // source rate, and finally 10_000_000.
            val exportBitRate =
                (videoSaveSettings.C.i(videoSaveSettings, delegatedProperties[1]) as Float?)?.let { bpp ->
                    (bpp * exportWidth * exportHeight * exportFPS).roundToInt()
                }
                    ?: (videoSaveSettings.B.i(videoSaveSettings, delegatedProperties[0]) as Number).toInt().takeIf { it > 0 }
                    ?: videos.firstOrNull()?.a_4?.bitRate
                    ?: loadState.L()?.bitRate
                    ?: 10_000_000

            val mimeType = saveState.I().b

            val iFrameInterval = (videoSaveSettings.E.i(videoSaveSettings, delegatedProperties[3]) as Number).toInt()

            val isEmptySource = loadState.L()?.sourceType == VideoSource.SOURCE_TYPE.EMPTY

            // This local shadows the field. Fast trim is also refused when saveState.K returns
            // true or the source is empty.
            val allowFastTrim = allowFastTrim &&
                !saveState.K(videoSaveSettings.F.i(videoSaveSettings, delegatedProperties[4]) as Boolean)
                && !isEmptySource

            videoEncoder =
                if (videos.size == 1 && allowFastTrim) {
                    SurfaceVideoEncoder(
                        videos[0].a_4,
                        targetUri,
                        loadState.L()!!.rotation,
                        exportWidth, exportHeight, exportFPS,
                        exportBitRate,
                        mimeType,
                        startTime = max(videoStart, videos[0].b),
                        endTime = min(videoEnd, videos[0].c),
                        iFrameInterval = iFrameInterval,
                        fastTrim = true,
                        muted = trimSettings.g0(),
                        allowOrientationMatrixMetadata = videoSaveSettings.G.i(videoSaveSettings, delegatedProperties[5]) as Boolean
                    )
                } else {
                    CompositionVideoEncoder(
                        stateHandler,
                        targetUri,
                        exportWidth, exportHeight, exportFPS,
                        exportBitRate,
                        mimeType,
                        startTime = videoStart, endTime = videoEnd,
                        iFrameInterval = iFrameInterval,
                        muted = trimSettings.g0(),
                        allowOrientationMatrixMetadata = videoSaveSettings.G.i(videoSaveSettings, delegatedProperties[5]) as Boolean
                    )
                }

        } catch (e: IllegalStateException) {
            // This reads the field, not the shadowing local. The build is retried once with fast
            // trim off, and a second IllegalStateException propagates.
            if (allowFastTrim) {
                allowFastTrim = false
                startExport()
            } else {
                throw e
            }
        }
        // Progress reporting starts only once an encoder exists.
        progressUpdateEnabled = true
    }

    private var allowFastTrim = true

    var progressUpdateEnabled = false
        set(value) {
            // Only a false-to-true change starts the loop, so setting true again never starts a
            // second chain of posts.
            if (value && !field) {
                field = true
                doUpdateProgress()
            } else
                field = value
        }

    /**
     * This reposts itself through ThreadUtils.postToMainThread until progressUpdateEnabled turns false, as it
     * does when frames run out.
     */
    private fun doUpdateProgress() {
        if (progressUpdateEnabled) {
            ThreadUtils.postToMainThread {
                // Clamped to at least 1, so when the end equals startTime the duration is 1 rather
                // than 0.
                progressDuration =
                    max(
                        (trimSettings.X().takeIf { it > 0 } ?: videoState.I())
                            - trimSettings.b0(),
                        1L
                    )
                progressState.M(0, progressDuration, progressTime)

                doUpdateProgress()
            }
        }
    }

    @Keep
    override fun finishingExport() {
        // Called after processChunk has returned DONE, to finish the encoding.
        videoEncoder.finishEncoding()
    }

    @Keep
    override fun startChunkBench() {
        // Pass-through encoders take no drawn frames, so the black frame is skipped for them.
        if (!videoEncoder.isPassthrough) videoEncoder.drawBlackFrame()
    }

    @Keep
    override fun interruptChunkBench() {
        // The surface is unbound before the last tile is passed on to the preview.
        if (!videoEncoder.isPassthrough) videoEncoder.unbindSurface()
        previewTexture?.also {
            updatePreviewTexture(it)
        }
        previewTexture = null
    }


}
