/*
 * Starts the editor's Koin graph with a license in place and fetches the EventConverter from the
 * global Koin context. It then checks the parameters the converter builds for an ExportFinished
 * event made of two VideoInfo objects, and the empty result for an unrelated event. Effects come
 * from a throwaway EffectSource whose renderer methods throw, so the test would fail if the
 * converter tried to render anything.
 */
package app.analytics.editor

import android.content.Context
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import app.editor.export.VideoInfo
import app.editor.license.EditorLicense
import app.koin.VideoEditorKoin
import app.timeline.VisualTimedEffect
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.x_license_utils.LicenseStatus
import gl.render.EffectSource
import gl.render.RenderParamsProvider
import gl.render.Renderer
import java.util.Stack
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The export analytics converter, as the SDK's Koin module gives it to the export flow manager. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.fenriro.sdk.playback.internal", "com.fenriro.sdk.ve.media", "gl.render"])
class ExportEventMapperTest {

    @Before
    fun setUp() {
        // The license and a VALID status are set before Koin starts, so the graph is built as for
        // a licensed client.
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, true, true, false, false, false, false, false)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        VideoEditorKoin.start(ApplicationProvider.getApplicationContext<Context>())
    }

    @After
    fun tearDown() {
        // Stopping Koin and clearing the license lets the next test start the graph afresh.
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    /**
     * Only type and uuid vary per effect; the cache key is the uuid's text, so effects with the
     * same uuid are indistinguishable here.
     */
    private fun effect(type: Int, uuid: UUID) = VisualTimedEffect(object : EffectSource {
        override fun getType() = type
        override fun getUuid() = uuid
        override fun createEffectRenderer(resolution: Size): Renderer = throw UnsupportedOperationException()
        override fun getCacheKey() = uuid.toString()
        override fun getRenderParamsProvider(): RenderParamsProvider = throw UnsupportedOperationException()
    })

    /**
     * Every video has the same two durations and a 1920x1080 size; only the ratio and effects
     * differ. The effects are pushed onto the Stack in the order given.
     */
    private fun video(ratio: Double, vararg visual: VisualTimedEffect) = VideoInfo(
        2_000L, 5_000L, Size(1920, 1080), ratio,
        Effects(Stack<VisualTimedEffect>().apply { addAll(visual) }), emptyList(), emptyList()
    )

    @Test
    fun exportFinishedMapsAspectAndUniqueEffectCounts() {
        val converter = GlobalContext.get().get<InternalSdkAnalytics.EventConverter>()
        val sticker = UUID.randomUUID()
        val params = converter.toParams(ExportEvent.ExportFinished(listOf(
            // the same sticker in both videos counts once; two texts count twice
            video(16.0 / 9.0, effect(2, sticker), effect(7, UUID.randomUUID()), effect(7, UUID.randomUUID())),
            video(16.0 / 9.0, effect(2, sticker))
        ), true))

        // A ratio of 16.0 / 9.0 is expected to come out as the label 16x9.
        assertEquals("16x9", params["aspect_ratio"])
        val effects = params["ppt_effects"] as Map<*, *>
        assertEquals(1, effects["sticker"])
        assertEquals(2, effects["text"])
        // A type that no effect has, such as mask, is still listed, with 0.
        assertEquals(0, effects["mask"])
        assertEquals(2, params["video_count"])
        // With two videos, 4.0 equals 2 × 2000 ms in seconds, a sum over both videos, while 5.0
        // equals one video's 5000 ms in seconds, not summed.
        assertEquals(4.0, params["export_duration"])
        assertEquals(5.0, params["video_duration"])

        // any other event gives no parameters
        assertTrue(converter.toParams(EditorEvent.VideoEditorOpened(EntryPoint.CAMERA)).isEmpty())
    }
}
