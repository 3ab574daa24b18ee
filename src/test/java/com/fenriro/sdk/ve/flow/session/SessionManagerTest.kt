/*
 * Builds the session manager through SessionManagerDefinition in a Koin graph that also holds the
 * real drafts repository, storage factory, session file store and editor view models. Each build
 * starts from an empty sessions folder. One test saves an entry point and checks the manager, the
 * current draft's session file and the editor session, whose loaded flag is polled. The other test
 * checks which recorded clips getVideoRecordRanges keeps. EditorController and EditorSessionHelper
 * are proxies that throw on any call, so reaching either fails the test, and tear-down stops Koin.
 */
package com.fenriro.sdk.ve.flow.session

import android.graphics.RectF
import android.net.Uri
import app.camera.control2.EditorController
import app.editor.export.AspectSettingsProvider
import app.editor.export.SessionFileStore
import app.editor.export.aspect.AspectSettingsSource
import app.editor.export2.AspectsViewModel
import app.editor.export2.SessionViewModel
import app.editor.model.EditorSessionHelper
import app.editor.state.FfmpegExecutor
import app.editor.state.GifMaker
import app.media.effects.AspectRatioProvider
import app.media.effects.FixedAspectRatioProvider
import app.media.util.DraftRepository
import app.media.util.SessionDirectoryProvider
import app.media.util.StorageFactory
import app.media.util.UriHelper
import camera.ui.session.SessionParamsLoader
import com.fenriro.sdk.core.data.Session
import com.fenriro.sdk.core.data.SessionType
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.flow.di.DraftManagerImplDefinition
import com.fenriro.sdk.ve.flow.di.SessionManagerDefinition
import com.fenriro.sdk.ve.flow.di.StorageFactoryDefinition
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import java.io.File
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The session manager the flow's Koin definitions create, over the drafts store: where the flow was entered is written to the current draft's session file, and stored clips that can no longer be opened are left out. */
@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    private val application = RuntimeEnvironment.getApplication()

    /** Collaborators the session manager only hands on to the session restore: none is called here. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("not expected: ${m.name}")
    } as T

    /**
     * Deleting the sessions folder first makes the drafts repository create a fresh current draft
     * when Koin builds it.
     */
    private fun sessionManager(): SessionManager {
        File(application.filesDir, "sessions").deleteRecursively()
        startKoin {
            // Keeps any native library folder already set and falls back to filesDir.
            application.applicationInfo.nativeLibraryDir = application.applicationInfo.nativeLibraryDir ?: application.filesDir.path
            androidContext(application)
            modules(module {
                single { UriHelper() }
                single { GifMaker(FfmpegExecutor(get())) }
                single<DraftRepository> { DraftManagerImplDefinition(this, it) as DraftRepository }
                single<StorageFactory> { StorageFactoryDefinition(this, it) as StorageFactory }
                // Its getDirectory answer is checked below against the current draft's folder.
                single<SessionDirectoryProvider> { SessionFileStore(get()) }
                single<AspectRatioProvider> { FixedAspectRatioProvider() }
                single<AspectSettingsSource> { AspectSettingsProvider() }
                single { SessionViewModel(get()) }
                single { AspectsViewModel(get(), get()) }
                single { SessionParamsLoader(get()) }
                // Throwing proxies: any method the manager calls on them fails with that method's
                // name.
                single<EditorController> { unused() }
                single<EditorSessionHelper> { unused() }
                single { SessionManagerDefinition(this, it) }
            })
        }
        // The type to resolve comes from the function's return type, SessionManager.
        return GlobalContext.get().get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theEntryPointIsWrittenToTheSessionFileAndTheEditorSessionReloaded() {
        val manager = sessionManager()
        val editorSession = GlobalContext.get().get<SessionViewModel>()
        // Nothing has loaded the editor session yet, so the later true comes from saving the entry
        // point.
        assertEquals(false, editorSession.sessionState.isLoaded.value)
        // the session file of the current draft: <files>/sessions/<created>/session/session.txt
        val draft = GlobalContext.get().get<DraftRepository>().observeDraft().value!!
        val sessionFile = File(draft.dir, "session/session.txt")
        // The provider returns the session file itself, not its folder.
        assertEquals(sessionFile, GlobalContext.get().get<SessionDirectoryProvider>().getDirectory())

        manager.saveEntryPoint(EntryPoint.DRAFTS)
        assertEquals(EntryPoint.DRAFTS, manager.entryPoint)

        // Waits up to 500 × 20 ms, about 10 s, for the editor session to load; once it has loaded,
        // the remaining rounds only check and do not sleep.
        repeat(500) { if (editorSession.sessionState.isLoaded.value != true) Thread.sleep(20) }
        // The entry point is stored by its enum name.
        assertEquals("DRAFTS", SessionJsonSerializer.readEntryPoint(sessionFile))
        assertEquals(true, editorSession.sessionState.isLoaded.value)
    }

    @Test
    fun storedClipsThatCanNoLongerBeOpenedAreLeftOut() {
        val manager = sessionManager()
        val drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f))
        // Clips differ only in their file; each lasts 3_000 ms and starts playing at 500 ms.
        fun clip(file: File) = VideoRecordRange(
            durationMs = 3_000L, speed = 1f, sourceUri = Uri.fromFile(file), playFromMs = 500L, drawParams = drawParams,
            type = VideoSourceType.CAMERA, pipApplied = false, containsAudio = true
        )
        // Writing 16 bytes makes the file exist; deleted.mp4 below is never written, so it can't
        // be opened.
        val kept = clip(File(application.filesDir, "a.mp4").apply { writeBytes(ByteArray(16)) })
        val gone = clip(File(application.filesDir, "deleted.mp4"))
        val last = clip(File(application.filesDir, "c.mp4").apply { writeBytes(ByteArray(16)) })

        val ranges = manager.getVideoRecordRanges(Session(SessionType.CAMERA, listOf(kept, gone, last), null))

        // The unreadable clip is dropped and the others keep their order, kept before last.
        assertEquals(listOf(kept, last), ranges)
        // Kept clips keep their start offset of 500 ms.
        assertTrue(ranges.all { it.playFromMs == 500L })
    }
}
