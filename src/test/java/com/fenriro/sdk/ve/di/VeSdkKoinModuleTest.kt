package com.fenriro.sdk.ve.di

import android.content.Context
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.effects.gl.EffectRendererFactory
import app.effects.gl.RendererFactory
import app.koin.VideoEditorKoin
import app.player.PlayerPool
import app.player.VideoPlayer
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.x_license_utils.LicenseStatus
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The SDK's core Koin module (VeSdkKoinModule, started with the others by VideoEditorKoin) gives the
 * playback module's players their mask renderers and timeline index, so PlayerPool makes players
 * with no test doubles. EGL/GLES run on Robolectric's shadows; the SDK's loadLibrary is a no-op in
 * the instrumented packages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.fenriro.sdk.playback.internal", "com.fenriro.sdk.ve.media", "gl.render"])
class VeSdkKoinModuleTest {

    private val players = mutableListOf<VideoPlayer>()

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
    }

    @After
    fun tearDown() {
        players.forEach { it.setMuted(true) }
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    /** The pool's acquire waits for the render thread: on a daemon thread, so a thread that never starts fails the test. */
    private fun PlayerPool.acquireInTime(): VideoPlayer {
        var player: VideoPlayer? = null
        Thread { player = acquire(Size(1280, 720)) }.apply { isDaemon = true; start(); join(20_000) }
        assertNotNull("the render thread did not start", player)
        return player!!.also { players += it }
    }

    @Test
    fun poolReusesAReleasedPlayerAndReleaseAllStopsIt() {
        val koin = GlobalContext.get()
        assertTrue(koin.get<RendererFactory>() is EffectRendererFactory)
        val pool = koin.get<PlayerPool>()

        val first = pool.acquireInTime()
        assertTrue(first.isPlaying())
        // a second screen while the first holds its player gets a new one
        val second = pool.acquireInTime()
        assertNotSame(first, second)

        // a released player goes back to the pool, still running, and is handed out again
        pool.release(first)
        assertSame(first, pool.acquireInTime())
        assertTrue(first.isPlaying())

        // releaseAll waits for players still out; those in the pool are stopped and dropped
        pool.release(first)
        pool.release(second)
        pool.releaseAll(true)
        assertFalse(first.isPlaying())
        assertFalse(second.isPlaying())
        assertNotSame(first, pool.acquireInTime())
    }
}
