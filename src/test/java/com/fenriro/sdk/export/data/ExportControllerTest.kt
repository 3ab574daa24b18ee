package com.fenriro.sdk.export.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.export.ExportController
import app.export.ExportLicenseCallback
import app.export.ExportTaskParams
import app.gl.EglNoHandles
import app.koin.VideoEditorKoin
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects
import java.io.File
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The export as the app runs it: the controller from the SDK's Koin, past its licence check (no
 * key here, so the test starts at launchExport, where the valid-licence callback goes).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the export's watermark measures and draws its text for real
class ExportControllerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // the token's contents that the SDK reads when it builds the export (no licence status is set)
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, true, true, true, false, false, false, false)
        context.applicationInfo.nativeLibraryDir = File(context.cacheDir, "lib").path
        VideoEditorKoin.start(context)
        EglNoHandles.install()
    }

    @After
    fun tearDown() {
        stopKoin()
        FenriroLicenseManager.license = null
    }

    private val controller get() = GlobalContext.get().get<ExportController>() as ForegroundExportFlowManager

    private fun idleUntilAnError() {
        for (i in 0 until 500) {
            if (controller.result.value is ExportResult.Error) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun withoutClips(cover: Uri) = ExportTaskParams(
        videoRanges = VideoRangeList(emptyList()), effects = Effects(), musicEffects = emptyList(),
        videoVolume = 1f, coverUri = cover, coverFrameSize = Size(720, 1280), aspect = AspectRatio(9.0 / 16.0),
    )

    @Test
    fun anExportWithoutClipsEndsWithAnError() {
        val cover = File(context.cacheDir, "cover.png").apply {
            outputStream().use { Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        controller.launchExport(withoutClips(Uri.fromFile(cover)))
        idleUntilAnError()

        // the export thread gets past the effect renderer and fails on the empty list
        assertEquals(ExportResult.Error(ExportError.UNKNOWN), controller.result.value)
        assertTrue(ShadowLog.getLogsForTag("ExportTask").any { it.throwable is NoSuchElementException })
    }

    @Test
    fun aValidLicenceStopsTheRunningExportBeforeItStartsTheNext() {
        val running = Job()
        controller.exportJob = running

        // without a cover the preview is made from the first clip, and there is none
        ExportLicenseCallback(controller, withoutClips(Uri.EMPTY)).onStateChanged(true)
        idleUntilAnError()

        assertTrue(running.isCancelled)
        assertEquals(ExportResult.Error(ExportError.PREVIEW_ERROR), controller.result.value)
    }
}
