package com.fenriro.sdk.export.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.ParcelUuid
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.effect.source.BitmapEffectSource
import app.export.ExportListener
import app.export.ExportParamsFactory
import app.export.ExportTaskParams
import app.export.encoder.ExportService
import app.koin.VideoEditorKoin
import app.media.Dispatchers
import app.timeline.VisualTimedEffect
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.data.VideoBackgroundType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.x_license_utils.LicenseStatus
import gl.render.FloatArrayBuffer
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import app.export.encoder.ExportTask
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The SDK's export service (the Koin's EditorExportDataProvider over the app's ExportResolution). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the export's watermark measures and draws its text for real
class EditorExportDataProviderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Holds the export's background work: the encoder needs a device's GL, which the test machine lacks. */
    private val heldWork = mutableListOf<Runnable>()
    private val dispatchers = Dispatchers.dispatchers

    @After
    fun tearDown() {
        Dispatchers.dispatchers = dispatchers
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    /**
     * A sticker placed on a preview of another resolution is scaled to the export's size on a copy
     * for each of the two videos (watermarked and plain; both take the editor's effect objects): the
     * editor's sticker keeps its corners, where two exports scaled it twice (4x for a 2x scale).
     */
    @Test
    fun bothExportsScaleTheirOwnCopyOfASticker() {
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, true, true, true, false, false, false, false)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        context.applicationInfo.nativeLibraryDir = File(context.cacheDir, "lib").path
        VideoEditorKoin.start(context)
        val main = Dispatchers.mainDispatcher()
        Dispatchers.dispatchers = object : Dispatchers.DispatcherSet {
            override fun getMainDispatcher(): CoroutineDispatcher = main
            override fun getDefaultDispatcher(): CoroutineDispatcher = Executor { heldWork += it }.asCoroutineDispatcher()
            override fun getIoDispatcher(): CoroutineDispatcher = getDefaultDispatcher()
        }
        val koin = GlobalContext.get()
        val corners = FloatArrayBuffer(1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f)
        val sticker = VisualTimedEffect(BitmapEffectSource(UUID.randomUUID(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), corners))
        val clips = VideoRangeList(listOf(VideoRecordRange(
            mediaId = ParcelUuid(UUID.randomUUID()), durationMs = 2000L, speed = 1f,
            sourceUri = Uri.fromFile(File(context.cacheDir, "clip.mp4")),
            drawParams = VideoDrawParams(VideoScaleType.CenterInside(VideoBackgroundType.Black.instance), RectF(0f, 0f, 1f, 1f)),
            type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = false
        )))
        val exportResolution = koin.get<ExportParamsFactory>().createParams(Effects(), clips, emptyList(), 1f).first().resolution
        val preview = if (exportResolution == VideoResolution.Exact.VGA360) VideoResolution.Exact.VGA480 else VideoResolution.Exact.VGA360
        val params = ExportTaskParams(clips, Effects().apply { visualStack.add(sticker) }, emptyList(), 1f,
            coverFrameSize = Size(72, 128), aspect = AspectRatio(9.0 / 16.0), videoResolution = preview)

        // the export's parameters (both videos, their effects scaled) are made before its work starts
        val export = koin.get<ExportService>().exportFrames(params, object : ExportListener {
            override fun onProgress(percentage: Int) = Unit
            override fun onFinished(output: File) = Unit
        })
        export.cancel()

        assertEquals(1, heldWork.size)
        assertArrayEquals(floatArrayOf(1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f), corners.values, 0f)
        assertEquals(sticker, params.effects.visualStack.single())
    }

    /**
     * The two videos (watermarked and plain) are exported one after the other; when the first one's
     * setup fails before its work starts (here a clip with nothing played), the second one is tried
     * and fails too, instead of waiting for ever on the first one's lock.
     */
    @Test
    fun aSetupThatFailsFreesTheNextExport() {
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, true, true, true, false, false, false, false)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        context.applicationInfo.nativeLibraryDir = File(context.cacheDir, "lib").path
        VideoEditorKoin.start(context)
        val main = Dispatchers.mainDispatcher()
        val worker = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
        Dispatchers.dispatchers = object : Dispatchers.DispatcherSet {
            override fun getMainDispatcher(): CoroutineDispatcher = main
            override fun getDefaultDispatcher(): CoroutineDispatcher = worker.asCoroutineDispatcher()
            override fun getIoDispatcher(): CoroutineDispatcher = getDefaultDispatcher()
        }
        val koin = GlobalContext.get()
        val clips = VideoRangeList(listOf(VideoRecordRange(
            mediaId = ParcelUuid(UUID.randomUUID()), durationMs = 2000L, speed = 1f,
            sourceUri = Uri.fromFile(File(context.cacheDir, "clip.mp4")), playFromMs = 1000L, playToMs = 1000L,
            drawParams = VideoDrawParams(VideoScaleType.CenterInside(VideoBackgroundType.Black.instance), RectF(0f, 0f, 1f, 1f)),
            type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = false
        )))
        val params = ExportTaskParams(clips, Effects(), emptyList(), 1f, coverFrameSize = Size(72, 128), aspect = AspectRatio(9.0 / 16.0))

        try {
            val export = koin.get<ExportService>().exportFrames(params, object : ExportListener {
                override fun onProgress(percentage: Int) = Unit
                override fun onFinished(output: File) = Unit
            })
            val results = runBlocking { withTimeoutOrNull(10_000L) { export.await() } }

            assertEquals("the second export waits on the first one's lock", 2, results?.size)
            assertTrue(results!!.all { it.result.isFailure })
            assertTrue(!koin.get<ExportTask>().session!!.lock.isLocked)
        } finally {
            worker.shutdownNow()
        }
    }
}
