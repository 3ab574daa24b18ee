/*
 * Writes a session file with SessionJsonSerializer and checks what the SDK's SessionViewModel and
 * AspectsViewModel load from it through Koin. setUp starts a global Koin graph whose
 * SessionDirectoryProvider hands out session.txt, and tearDown stops it so the next test can start
 * a new one. A draft session written with effects, an aspect and trimmer tags comes back in full
 * and marked loaded. A file holding only the camera entry point gives the defaults and stays not
 * loaded.
 */
package app.editor.export2

import android.net.Uri
import android.os.ParcelUuid
import androidx.test.core.app.ApplicationProvider
import app.editor.drafts.SerializableColorParams
import app.editor.drafts.SerializableVideoParams
import app.editor.export.AspectSettingsProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.FixedAspectRatioProvider
import app.media.util.SessionDirectoryProvider
import android.content.Context
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.EditorAspectSettings
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.SerializableAutoCutEffectsParams
import com.fenriro.sdk.veui.domain.SerializableMusicEffectParams
import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams
import com.fenriro.sdk.veui.domain.SerializableTimedEffectParams
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams
import gl.render.FadeEffect
import java.io.File
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import app.editor.export.aspect.AspectSettingsSource
import com.fenriro.sdk.veui.di.SessionViewModelDefinition
import com.fenriro.sdk.veui.di.AspectsViewModelDefinition
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every serializer call and both view models use this one file, so all four writes in the
     * draft test must be readable together.
     */
    private val sessionFile = File(context.filesDir, "session.txt")
    /**
     * getDirectory hands out session.txt itself, which is the path shared by the serializer and
     * the view models.
     */
    private val sessionDirectory = object : SessionDirectoryProvider {
        override fun getDirectory(): File = sessionFile
    }

    /** The SDK's Koin graph: the session file, the aspect list, and the two session view models as the SDK defines them. */
    @Before
    fun setUp() {
        startKoin {
            modules(module {
                single<Context> { context }
                single<AspectRatioProvider> { FixedAspectRatioProvider() }
                single<SessionDirectoryProvider> { sessionDirectory }
                single<AspectSettingsSource> { AspectSettingsProvider() }
                // factory builds a new view model on every get, passing Koin's scope and that
                // call's parameters. The tests therefore write the file before requesting a view
                // model.
                factory { SessionViewModelDefinition(this, it) }
                factory { AspectsViewModelDefinition(this, it) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun draftSessionIsReadBackAsSaved() {
        val music = SerializableMusicEffectParams(
            ParcelUuid(UUID.randomUUID()), Uri.parse("file:///music/a.mp3"), Uri.parse("file:///music/a.m4a"), null,
            12_000L, 500L, 1_000L, 0.7f, 0, "Song", 60_000L, MusicEffectType.TRACK, 12_000L,
            Uri.parse("file:///music/a.mp3"), "Band", FadeEffect(300L, 600L)
        )
        val text = SerializableObjectEffectParams.Text(
            ParcelUuid(UUID.randomUUID()), ObjectEffectCoordinatesParams(10f, 20f, 300f, 80f, 1f, 15f),
            2_000L, 3_000L, 1, 1_700_000_000_000L, Uri.parse("file:///text/1.png"),
            JallaLioAppearanceParams("Hello", 1, 2, 3, 0, true, "sans", false)
        )
        val visual = SerializableTimedEffectParams("VhsEffect", 4_000L, 1_500L, 2001, "")
        val effects = SessionJsonSerializer.SerializedEditorEffects(
            SerializableColorParams("warm"), 0.5f, 0.25f, listOf(music), listOf(text), listOf(visual),
            SerializableAutoCutEffectsParams()
        )
        SessionJsonSerializer.serializeEditorEffects(sessionFile) { effects }
        SessionJsonSerializer.writeEntryPoint(sessionFile, "DRAFTS")
        SessionJsonSerializer.writeAspect(sessionFile, EditorAspectSettings._4_5)
        // The trimmer params carry the video source list and a tag list. The tags are what
        // AspectsViewModel later exposes as tagsFlow.
        SessionJsonSerializer.writeTrimmer(
            sessionFile,
            SerializableVideoParams(
                listOf(
                    SerializableVideoParams.SerializableVideoSourceParams(
                        Uri.parse("file:///video/1.mp4"), 0L, 5_000L, 5_000L, Rotation.ROTATION_0,
                        VideoSourceType.GALLERY, false, Uri.EMPTY, true
                    )
                ),
                listOf("fade", "zoom")
            )
        )

        val session = GlobalContext.get().get<SessionViewModel>().sessionState
        // assertEquals uses equals on the whole effects object, so every music, text and visual
        // field must survive the file round trip.
        assertEquals(effects, session.stateFlow.value)
        assertTrue(session.isLoaded.value)

        val aspects = GlobalContext.get().get<AspectsViewModel>().aspectsState
        assertEquals(EditorAspectSettings._4_5, aspects.aspectSettingsFlow.value)
        assertEquals(listOf("fade", "zoom"), aspects.tagsFlow.value)
        assertTrue(aspects.isLoaded.value)
    }

    @Test
    fun newCameraSessionStartsFromDefaults() {
        // Only the entry point is written, so the file holds no effects, aspect or trimmer data.
        SessionJsonSerializer.writeEntryPoint(sessionFile, "CAMERA")

        val session = GlobalContext.get().get<SessionViewModel>().sessionState
        // The expected default has color set to null, so the loaded state differs from
        // DEFAULT_SESSION in that one field.
        assertEquals(SessionState2.DEFAULT_SESSION.copy(color = null), session.stateFlow.value)
        assertFalse(session.isLoaded.value)

        val aspects = GlobalContext.get().get<AspectsViewModel>().aspectsState
        // The fallback aspect is read from the AspectSettingsSource in the same Koin graph, so the
        // expectation follows whatever that provider gives as its default.
        assertEquals(GlobalContext.get().get<AspectSettingsSource>().provide().default, aspects.aspectSettingsFlow.value)
        assertEquals(emptyList<String>(), aspects.tagsFlow.value)
        assertFalse(aspects.isLoaded.value)
    }
}
