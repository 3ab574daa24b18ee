/*
 * Builds ForegroundExportFlowManager through the export module's factories in a global Koin whose
 * ExportService is a recorder, then drives it with startExport and stop. The controller checks the
 * licence in the static fields of FenriroLicenseManager and takes a preview and frames from the
 * service. It publishes Idle, Success, Error or Stopped on result. Koin is started globally and
 * the licence fields are static, so tearDown must stop Koin and clear both fields. Otherwise the
 * next test's startKoin and licence check would see this test's state.
 */
package com.fenriro.sdk.export.data

import android.net.Uri
import android.os.Looper
import android.util.Size
import app.editor.export.VideoInfo
import app.editor.license.EditorLicense
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects
import app.export.ExportCompletionCallback
import app.export.ExportController
import app.export.ExportErrorMapper
import app.export.ExportListener
import app.export.ExportResultData
import app.export.ExportStarter
import app.export.ExportTaskParams
import app.export.ExportedPreview
import app.export.ExportedVideoHandler
import app.export.encoder.ExportService
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.export.di.DefaultEngineFactory
import com.fenriro.sdk.export.di.EmptyDependencyFactory
import com.fenriro.sdk.export.di.ForegroundExportFlowFactory
import com.fenriro.sdk.export.di.SecondaryDefaultFactory
import com.fenriro.sdk.export.di.SimpleExportBundleProviderFactory
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.x_license_utils.LicenseStatus
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The export flow as the export module builds it: with no licence installed the licence check
 * refuses and no export runs; with one, the preview is copied to the export folder; a stop cancels
 * the export service.
 */
@RunWith(RobolectricTestRunner::class)
class ForegroundExportFlowManagerTest {

    /**
     * Counts preview and cancel calls and answers with whatever preview and frames a test sets. By
     * default the preview is a failure and there are no frames.
     */
    private class RecordingService : ExportService {
        var previews = 0
        var cancels = 0
        var preview: Result<ExportedPreview> = Result.failure(IllegalStateException("no preview"))
        var frames: List<ExportResultData> = emptyList()
        /**
         * Returns an already completed Deferred, so the flow never waits on the service.
         */
        override fun exportPreview(params: ExportTaskParams): Deferred<Result<ExportedPreview>> {
            previews++
            return CompletableDeferred(preview)
        }

        override fun exportFrames(params: ExportTaskParams, progressListener: ExportListener): Deferred<List<ExportResultData>> =
            CompletableDeferred(frames)

        override fun cancel() {
            cancels++
        }
    }

    private val service = RecordingService()

    /**
     * Each call starts the global Koin, so a test may call it only once; a second startKoin before
     * stopKoin throws.
     */
    private fun controller(): ExportController = startKoin {
        modules(module {
            single<ExportService> { service }
            single<ExportCompletionCallback>(definition = DefaultEngineFactory)
            single(named("exportDir")) { Uri.parse("file:///tmp/export") }
            single<ExportedVideoHandler>(definition = EmptyDependencyFactory)
            single<ExportErrorMapper>(definition = SecondaryDefaultFactory)
            single<ExportStarter>(definition = SimpleExportBundleProviderFactory)
            single { InternalSdkAnalytics.EventConverter { emptyMap() } }
            single<ExportController>(definition = ForegroundExportFlowFactory)
        })
    }.koin.get()

    @After
    fun tearDown() {
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    /**
     * Idles the main looper up to 500 times with 20 ms sleeps, about 10 s in all, giving other
     * threads time and running what they post to the main thread. On timeout it returns quietly
     * and leaves the failure to the assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun withoutAValidLicenceTheExportIsRefused() {
        val controller = controller()
        // Right after start, before any export, result is still Idle.
        controller.start()
        assertEquals(ExportResult.Idle, controller.result.value)

        controller.startExport(
            ExportTaskParams(
                videoRanges = VideoRangeList(emptyList()),
                effects = Effects(),
                musicEffects = emptyList(),
                videoVolume = 1f,
                coverFrameSize = Size(720, 1280),
                aspect = AspectRatio(9.0 / 16.0),
            )
        )
        idleUntil { controller.result.value != ExportResult.Idle }

        assertEquals(ExportResult.Error(ExportError.INVALID_LICENSE), controller.result.value)
        // No preview request shows that the licence check stopped the flow before it reached the
        // service.
        assertEquals(0, service.previews)
        assertTrue(!controller.isRunning)
    }

    /** A preview whose path holds a space is copied into the export folder, and the export succeeds. */
    @Test
    fun aPreviewWithASpaceInItsPathIsCopied() {
        // The VALID status together with a licence object let the export through the check.
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null, false, true,
            false, false, false, false, false, false, false, false, false)
        // createTempFile keeps the space of the prefix, so the cover URI holds an escaped space,
        // %20, which the test expects the copy to cope with.
        val cover = File.createTempFile("cover shot", ".png").apply { writeText("p") }
        service.preview = Result.success(ExportedPreview(Uri.fromFile(cover)))
        val info = VideoInfo(10L, 3_000L, Size(720, 1280), 9.0 / 16.0, Effects(), emptyList(), emptyList())
        // The video sits next to the cover; only its URI is used, and no file is written.
        val video = ExportedVideo(Uri.fromFile(File(cover.parent, "video.mp4")), 720, 1280, Uri.EMPTY, Uri.EMPTY, 3_000L)
        service.frames = listOf(ExportResultData(Result.success(video), info))
        val controller = controller()
        controller.start()
        controller.startExport(ExportTaskParams(videoRanges = VideoRangeList(emptyList()), effects = Effects(),
            musicEffects = emptyList(), videoVolume = 1f, coverFrameSize = Size(720, 1280), aspect = AspectRatio(9.0 / 16.0)))
        idleUntil { controller.result.value is ExportResult.Success || controller.result.value is ExportResult.Error }

        // The cast throws if the flow ended in Error, so the test fails at this line.
        val result = controller.result.value as ExportResult.Success
        // The copied preview holds the cover's one-character text p.
        assertEquals("p", File(result.preview.path!!).readText())
    }

    @Test
    fun stopCancelsTheServiceAndReportsTheReason() {
        val controller = controller()
        // stop is called with no export started, yet the service is cancelled once and result
        // becomes Stopped with the reason.
        controller.stop(ExportStopReason.CANCEL)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, service.cancels)
        assertEquals(ExportResult.Stopped(ExportStopReason.CANCEL), controller.result.value)
    }
}
