/*
 * Sets a license and starts VideoEditorKoin before each test, then takes the export's parts from
 * the global Koin context. The params test expects createParams to return two parameter sets, one
 * with a single visual effect and one with none. Both write .mp4 files into the app's export
 * folder under a name that MediaFileNameHelper reads back as the current time. The cancel test
 * takes a session, cancels through ExportService, and expects that session's export to throw
 * ExportStoppedException and the next acquireSession to return within five seconds. The last test
 * works through ExportProgressListener's percentages with fixed numbers.
 */
package app.export.encoder

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.os.ParcelUuid
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.effects.gl.RendererFactory
import app.export.ExportListener
import app.export.ExportParamsFactory
import app.koin.VideoEditorKoin
import app.media.decode.DecoderFactory
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.export.internal.exceptions.ExportStoppedException
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.data.VideoBackgroundType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.x_license_utils.LicenseStatus
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The export's rules, on the objects the SDK's Koin makes (VideoEditorKoin with the export module). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the export's watermark measures and draws its text for real
class ExportTaskTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * One listener shared within each test; it records every percentage it receives, and
     * onFinished does nothing.
     */
    private val listener = object : ExportListener {
        val progress = mutableListOf<Int>()
        override fun onProgress(percentage: Int) { progress += percentage }
        override fun onFinished(output: File) = Unit
    }

    @Before
    fun setUp() {
        // The license and its status are set before VideoEditorKoin.start and cleared in tearDown,
        // because the license manager holds them for the whole process.
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, true, true, true, false, false, false, false)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        // the app's native library folder (the FFmpeg runner's), which Robolectric leaves unset
        context.applicationInfo.nativeLibraryDir = File(context.cacheDir, "lib").path
        VideoEditorKoin.start(context)
    }

    @After
    fun tearDown() {
        // Koin and the license manager are both process-wide, so both are reset after each test
        // for the next setUp.
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    /**
     * One silent 2 s gallery clip under the cache folder, fitted inside a black background.
     */
    private fun clips() = VideoRangeList(listOf(VideoRecordRange(
        mediaId = ParcelUuid(UUID.randomUUID()), durationMs = 2000L, speed = 1f,
        sourceUri = Uri.fromFile(File(context.cacheDir, "clip.mp4")),
        drawParams = VideoDrawParams(VideoScaleType.CenterInside(VideoBackgroundType.Black.instance), RectF(0f, 0f, 1f, 1f)),
        type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = false
    )))

    @Test
    fun theExportIsTwoMp4sInTheExportFolderNamedByTheirDateTheFirstWatermarked() {
        // Destructuring takes the first two entries of the returned list: the watermarked
        // parameters and the plain ones.
        val (watermarked, plain) = GlobalContext.get().get<ExportParamsFactory>().createParams(Effects(), clips(), emptyList(), 1f)
        assertEquals(1, watermarked.effects.visualStack.size)
        assertEquals(0, plain.effects.visualStack.size)
        for (params in listOf(watermarked, plain)) {
            assertEquals(File(context.getExternalFilesDir(""), "export"), params.destDir)
            // isDirectory also shows that the folder exists on disk, not only that its path is
            // right.
            assertTrue(params.destDir.isDirectory)
            assertEquals(".mp4", params.fileExt)
            // the name is the date the gallery and drafts read back from the file
            val file = Uri.fromFile(File(params.destDir, params.fileName + params.fileExt))
            // The age of the date parsed back from the file name; a name that does not carry the
            // current time would give a large or negative age.
            val age = System.currentTimeMillis() - MediaFileNameHelper().getDateFromUri(file).time
            // Allows up to one minute between naming the file and reading the clock here.
            assertTrue("named $file", age in 0..TimeUnit.MINUTES.toMillis(1))
        }
    }

    @Test
    fun aCancelBeforeTheExportStartsStopsItAndFreesTheNextSession() {
        val koin = GlobalContext.get()
        val exportTask = koin.get<ExportTask>()
        // The session is taken before the cancel, so the cancel has a session to mark.
        val session = exportTask.acquireSession()
        // the user stops the export (ExportController.stop -> the export service)
        koin.get<ExportService>().cancel()
        assertTrue(session.cancelled)

        // Any valid parameter set will do for an export that is expected to stop.
        val params = koin.get<ExportParamsFactory>().createParams(Effects(), clips(), emptyList(), 1f).first()
        try {
            session.export(context, listener, koin.get<DecoderFactory>(), koin.get<RendererFactory>(),
                File(params.destDir, "cancelled.mp4").path, params, null, false)
            // This line is reached only if export returns normally, which counts as a failure;
            // ExportStoppedException is the one expected outcome.
            throw AssertionError("a cancelled export ran")
        } catch (expected: ExportStoppedException) {
        }

        // the next export does not wait on the stopped one
        var next: ExportTask2? = null
        // acquireSession runs on a daemon thread that is joined for at most 5 s. A session still
        // held by the stopped export then fails the assertion instead of hanging the test run.
        Thread { next = exportTask.acquireSession() }.apply { isDaemon = true; start(); join(5_000) }
        assertNotNull("the next session waits for the cancelled one", next)
        // The stopped export never reported any progress to the listener.
        assertTrue(listener.progress.isEmpty())
    }

    @Test
    fun progressOfARangeCountsTheRangesBeforeIt() {
        // the second range starts 3 s into a 10 s export; 2 s into it is half the export
        val rangeStart = Ref.LongRef().apply { element = TimeUnit.SECONDS.toNanos(3) }
        // (3 s + 2 s) of a 10 s export gives 50, and (3 s + 7 s) gives 100. The range start is
        // given in nanoseconds, while the 10_000 total and the onProgress values are in
        // milliseconds.
        ExportProgressListener(rangeStart, 10_000L, listener).onProgress(2_000)
        ExportProgressListener(rangeStart, 10_000L, listener).onProgress(7_000)

        assertEquals(listOf(50, 100), listener.progress)
    }
}
