package com.fenriro.sdk.veui.ui.autocut

import android.content.Context
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.util.Size
import android.view.SurfaceView
import androidx.test.core.app.ApplicationProvider
import app.editor.drafts.EditorEffects
import app.editor.drafts.EditorStateHolder
import app.editor.license.EditorLicense
import app.editor.model.EditorSessionHelper
import app.koin.VideoEditorKoin
import app.player.PlayerPool
import app.player.VideoPlayer
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.veui.di.AutoCutViewModelDefinition
import com.fenriro.sdk.veui.ui.PlayState
import com.fenriro.sdk.x_license_utils.LicenseStatus
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The auto-cut panel's preview: its view model (made by its Koin definition) takes a player from
 * the SDK's PlayerPool for the preview surface, plays and pauses it, and gives it back. The SDK's
 * Koin runs with its real playback and core modules; EGL/GLES run on Robolectric's shadows and the
 * SDK's loadLibrary is a no-op in the instrumented packages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.fenriro.sdk.playback.internal", "com.fenriro.sdk.ve.media", "gl.render"])
class AutoCutPreviewPlayerTest {

    private var player: VideoPlayer? = null

    /** Session collaborators of the editor (its UI module is not in the build): only the aspect settings are asked for. */
    private val session = Proxy.newProxyInstance(EditorSessionHelper::class.java.classLoader, arrayOf(EditorSessionHelper::class.java)) { _, method, _ ->
        if (method.name == "getAspectSettings") null else error("not asked: ${method.name}")
    } as EditorSessionHelper
    private val state = Proxy.newProxyInstance(EditorStateHolder::class.java.classLoader, arrayOf(EditorStateHolder::class.java)) { _, method, _ ->
        error("not asked: ${method.name}")
    } as EditorStateHolder

    @Before
    fun setUp() {
        // EGL14's "no object" constants come from its native class init, which Robolectric skips.
        EGL14.EGL_NO_DISPLAY = ReflectionHelpers.callConstructor(EGLDisplay::class.java, ClassParameter.from(java.lang.Long.TYPE, 0L))
        EGL14.EGL_NO_CONTEXT = ReflectionHelpers.callConstructor(EGLContext::class.java, ClassParameter.from(java.lang.Long.TYPE, 0L))
        EGL14.EGL_NO_SURFACE = ReflectionHelpers.callConstructor(EGLSurface::class.java, ClassParameter.from(java.lang.Long.TYPE, 0L))
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, true, true, false, false, false, false, false)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        VideoEditorKoin.start(ApplicationProvider.getApplicationContext<Context>())
        loadKoinModules(module {
            single { session }
            single { state }
            single { EditorEffects() }
            factory { AutoCutViewModelDefinition(this, it) }
        })
    }

    @After
    fun tearDown() {
        player?.setMuted(true)
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    /** The pool's acquire waits for the render thread: on a daemon thread, so a thread that never starts fails the test. */
    private fun inTime(block: () -> Unit) {
        var done = false
        Thread { block(); done = true }.apply { isDaemon = true; start(); join(20_000) }
        assertTrue("the render thread did not start", done)
    }

    @Test
    fun previewPlaysAPooledPlayerAndGivesItBack() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<AutoCutViewModel>()
        val holder = shadowOf(SurfaceView(ApplicationProvider.getApplicationContext())).fakeSurfaceHolder

        inTime { viewModel.initVideoPlayer(holder) }
        // the pool's player draws on the preview surface and plays
        val drawsOnPreview = holder.callbacks.single()
        assertEquals(PlayState.PLAYING, viewModel.playState.value)

        viewModel.pause(true)
        assertEquals(PlayState.PAUSED, viewModel.playState.value)
        viewModel.play(true)
        assertEquals(PlayState.PLAYING, viewModel.playState.value)

        // leaving the panel gives the running player back: the next screen gets the same one
        viewModel.releaseAll(holder)
        assertTrue(holder.callbacks.isEmpty())
        inTime { player = koin.get<PlayerPool>().acquire(Size(1280, 720)) }
        assertTrue(player!!.isPlaying())
        player!!.attachSurface(holder)
        assertSame(drawsOnPreview, holder.callbacks.single())
    }
}
