/*
 * Drives VideoExportWork.processFrames over one trimmed clip. It uses a decoder from a
 * DecoderFactory defined here, a GLEffectsDrawer and a MediaEncoder on a pbuffer EGL context, and
 * an ExportListener that records each progress value. It checks that progress runs from 0 to 100
 * in steps of 10 across the clip's window and that only frames inside that window are counted.
 */
package com.fenriro.sdk.export.internal

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import app.audio.encode.AudioEncodeData
import app.audio.encode.ShadowSurfaceInputCodec
import app.editor.license.EditorLicense
import app.effects.gl.GLEffectsDrawer
import app.effects.gl.RendererFactory
import app.export.ExportListener
import app.export.ExportParams
import app.export.encoder.ExportProgressListener
import app.export.encoder.MediaEncoder
import app.gl.EglCore
import app.gl.PbufferSurface
import app.gl.EglNoHandles
import app.koin.VideoEditorKoin
import app.media.FileErrorListener
import app.media.audio.RecordingParams
import app.media.decode.DecoderFactory
import app.media.decode.FrameDecodeEvent
import app.media.decode.PipelineEvent
import app.media.decode.VideoDecoder
import app.ve.timeline.TimelineIndex
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.media.CodecType
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.data.VideoBackgroundType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.media.DecodeParams
import com.fenriro.sdk.ve.media.MediaDecoder
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec

/**
 * One clip's export work over a decoder that hands out buffers (as on an export restart). The SDK's
 * native decoder stands in as a test decoder: a blank 32x32 frame every 100 ms of a 3 s clip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.fenriro.sdk.ve.media"], shadows = [ShadowSurfaceInputCodec::class])
class VideoExportWorkTest {

    @get:Rule val tmp = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Reports its DecodeParams to the listener, then emits a 32x32 buffer every 100 ms from 0 to
     * 2.9 s of the source, 30 frames in all, unless interrupt ends the loop first.
     */
    private class ClipDecoder(
        private val output: FrameDecodeEvent.DecodeCallback,
        private val listener: VideoDecoder.DecoderCallback,
    ) : VideoDecoder {
        // Volatile because interrupt may be called on a different thread from the one running
        // play.
        @Volatile private var stopped = false

        override fun play(): MediaDecoder.PlayResult {
            val params = DecodeParams(32, 32, 0, 21, listener.getDrawParams().drawParams, Size(32, 32))
            listener.onDecodeParams(params)
            var ptsUs = 0L
            // The loop ends at the source's 3 s or on interrupt, and play reports FINISHED either
            // way.
            while (!stopped && ptsUs < 3_000_000L) {
                // Each frame gets a new direct buffer sized by the params, always at index 0, and
                // releaseBuffer does nothing with it.
                output.onFrameDecoded(params, 0, ByteBuffer.allocateDirect(params.bufferSize), ptsUs, 0)
                ptsUs += 100_000L
            }
            return MediaDecoder.PlayResult.FINISHED
        }

        override fun interrupt() { stopped = true }
        override fun seekTo(frameUs: Long) = Unit
        override fun clear() = Unit
        override fun releaseBuffer(idx: Int) = Unit
    }

    @After
    fun tearDown() {
        stopKoin()
        FenriroLicenseManager.license = null
    }

    @Test
    fun progressOfATrimmedClipRunsFromItsWindowStartToItsEnd() {
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, true, true, true, false, false, false, false)
        VideoEditorKoin.start(context)
        EglNoHandles.install()
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(1024, 1024) { _, _ -> })
        // The source is 3 s long, but only 1 s to 2 s is played, so the clip's trimmed duration is
        // 1000 ms.
        val range = VideoRecordRange(durationMs = 3000L, speed = 1f, sourceUri = Uri.fromFile(tmp.newFile("clip.mp4")),
            playFromMs = 1000L, playToMs = 2000L,
            drawParams = VideoDrawParams(VideoScaleType.CenterInside(VideoBackgroundType.Black.instance), RectF(0f, 0f, 1f, 1f)),
            type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = false)
        val params = ExportParams(VideoResolution.DefaultResolution, AspectRatio(1.0), Effects(), VideoRangeList(listOf(range)),
            false, tmp.root, ".mp4", "export", 1f, emptyList(), Uri.EMPTY, null, Size(32, 32), false)
        val eglCore = EglCore(null, 2)
        // The pbuffer surface is made current on this thread before the renderer and drawer below
        // are created on it.
        PbufferSurface(eglCore, 64, 64).makeCurrent()
        val drawer = GLEffectsDrawer.create(
            GlobalContext.get().get<RendererFactory>().createRenderer(32, 32, ConsistencyMode.SYNCHRONOUS),
            TimelineIndex().apply { setRecordRanges(listOf(range)) }, emptyList(), emptyList(), 32, 32, true)
        val encoder = MediaEncoder(File(tmp.root, "export.mp4").path, null, AudioEncodeData(emptyList(), Uri.EMPTY), eglCore,
            RecordingParams.createVideoFormat(Size(32, 32), CodecType.H264_BASELINE_FALLBACK, 1f, false, true), params,
            FileErrorListener { _, _, _ -> })
        val decoders = object : DecoderFactory {
            // The cast means any pipeline event other than a FrameDecodeEvent would throw here.
            override fun createDecoder(context: Context, uri: Uri, pipelineEvent: PipelineEvent, callback: VideoDecoder.DecoderCallback) =
                ClipDecoder((pipelineEvent as FrameDecodeEvent).callback, callback)
        }
        val progress = mutableListOf<Int>()
        val listener = object : ExportListener {
            override fun onProgress(percentage: Int) { progress += percentage }
            override fun onFinished(output: File) = Unit
        }
        val work = VideoExportWork(context, decoders, params, 0, 0L, drawer, encoder,
            LongArray(1000) { it * 1_000_000L }, FloatArray(1000) { 1f }, range, true, Executors.newSingleThreadExecutor())

        try {
            // Progress is measured against the 1000 ms trimmed duration and reported through the
            // listener above.
            work.processFrames(ExportProgressListener(Ref.LongRef(), range.trimmedDurationMs, listener))
        } finally {
            // The video muxer is released even if processFrames throws.
            encoder.muxer.videoMuxer.release()
        }

        // the frames of 1 s to 2 s of the source are the whole export: 0 to 100 percent
        assertEquals((0..100 step 10).toList(), progress)
        // Frames before 1 s and from 2 s on are left out, leaving 10 of the decoder's 30.
        assertEquals(10, work.frameCount)
    }
}
