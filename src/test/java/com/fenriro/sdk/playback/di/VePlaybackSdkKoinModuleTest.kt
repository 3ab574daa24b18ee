/*
 * Sets a licence and a VALID status, then starts VideoEditorKoin. It adds a TimelineIndex factory
 * and a RendererFactory whose renderer finishes every pass at once, takes a player from the
 * PlayerPool in Koin and gives it two clips of a nonexistent file. The listener gathers the
 * player's onItems and onError reports into thread-safe lists, because the render thread calls it
 * while the test thread polls. One test keeps the module's default engine; the other first loads a
 * PlayerType.AV definition and checks that the provider becomes PlayerFactory. tearDown mutes the
 * player, stops Koin and clears the licence state.
 */
package com.fenriro.sdk.playback.di

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Looper
import android.os.ParcelUuid
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.effects.gl.EffectFrameRenderer
import app.effects.gl.RendererFactory
import app.effects.gl.StatusListener
import app.gl.Viewport
import app.koin.VideoEditorKoin
import app.player.PlayerEvent
import app.player.PlayerPool
import app.player.VideoPlayer
import app.playback.PlaybackProvider
import app.playback.timeline.PlayerFactory
import com.fenriro.sdk.playback.PlayerType
import app.ve.timeline.TimelineIndex
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.media.DecodeParams
import com.fenriro.sdk.x_license_utils.LicenseStatus
import gl.render.NamedEffectSource
import java.nio.ByteBuffer
import java.nio.FloatBuffer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The players that the SDK's Koin hands out through PlayerPool (VePlaybackSdkKoinModule): the
 * render thread of FenriroVideoPlayer over the ExoPlayer engine (VideoExoPlayerWrapper), the
 * module's default. EGL/GLES run on Robolectric's shadows; the SDK's loadLibrary is a no-op in the
 * instrumented packages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.fenriro.sdk.playback.internal", "com.fenriro.sdk.ve.media"])
class VePlaybackSdkKoinModuleTest {

    /**
     * Each onItems call appends one list, so items[0] is the first report. The render thread
     * writes while the test thread reads, hence CopyOnWriteArrayList.
     */
    private val items = CopyOnWriteArrayList<List<LongRange>>()
    private val errors = CopyOnWriteArrayList<PlayerEvent>()

    /**
     * Reports a 720x1280 frame and answers isFinished with true, so every effect pass ends on its
     * first frame; render draws nothing.
     */
    private val masks = object : EffectFrameRenderer {
        override fun getFrameSize() = Size(720, 1280)
        override fun setCallback(statusListener: StatusListener?) = Unit
        override fun uploadFrame(frameBuffer: ByteBuffer?, decodeParams: DecodeParams?) = Unit
        override fun setEffectLayer(effectLayer: NamedEffectSource?) = Unit
        override fun prepare() = Unit
        override fun setPassIndex(passIndex: Int) = Unit
        override fun isFinished(inputTexture: Int, decodeParams: DecodeParams?) = true
        override fun render(textureUnit: Int, backgroundColor: Int, fillMode: FloatBuffer?, strength: Float, effectPosition: Float) = Unit
        override fun release() = Unit
    }

    private val listener = object : VideoPlayer.PlayerListener {
        override fun onMetadata(viewport: Viewport) = Unit
        override fun onFrame(bitmap: Bitmap) = Unit
        override fun onStateChanged(state: PlayerState) = Unit
        override fun onItems(items: List<LongRange>) { this@VePlaybackSdkKoinModuleTest.items += items }
        override fun onPositionChanged(position: Int) = Unit
        override fun onError(event: PlayerEvent) { errors += event }
    }

    @Volatile
    private var player: VideoPlayer? = null

    @Before
    fun setUp() {
        // EGL14's "no object" constants come from its native class init, which Robolectric skips.
        EGL14.EGL_NO_DISPLAY = ReflectionHelpers.callConstructor(EGLDisplay::class.java, ClassParameter.from(java.lang.Long.TYPE, 0L))
        EGL14.EGL_NO_CONTEXT = ReflectionHelpers.callConstructor(EGLContext::class.java, ClassParameter.from(java.lang.Long.TYPE, 0L))
        EGL14.EGL_NO_SURFACE = ReflectionHelpers.callConstructor(EGLSurface::class.java, ClassParameter.from(java.lang.Long.TYPE, 0L))
        // The licence and its status live in global fields of FenriroLicenseManager; tearDown sets
        // both back to null so no later test inherits them.
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, true, true, false, false, false, false, false)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        // Koin has to be running before loadKoinModules can add definitions to it.
        VideoEditorKoin.start(ApplicationProvider.getApplicationContext<Context>())
        // what the SDK's VeSdkKoinModule (not in the build) gives a player: its timeline index and mask renderers
        loadKoinModules(module {
            factory { TimelineIndex() }
            // Declared as single, so every renderer request in the test goes through one factory
            // and gets the same masks renderer.
            single<RendererFactory> {
                object : RendererFactory {
                    override fun createRenderer(width: Int, height: Int, consistencyMode: ConsistencyMode?) = masks
                    override fun isReady() = true
                }
            }
        })
    }

    @After
    fun tearDown() {
        // stops the render thread
        player?.setMuted(true)
        // Stopping Koin lets the next setUp start VideoEditorKoin again. The licence fields are
        // reset afterwards so they do not leak into other tests.
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    /** The pool's acquire waits for the render thread: on a daemon thread, so a thread that never starts fails the test. */
    private fun acquire(): VideoPlayer {
        val pool = GlobalContext.get().get<PlayerPool>()
        // join gives up after 20 s without throwing, so the null check below is what reports a
        // render thread that never came up.
        Thread { player = pool.acquire(Size(1280, 720)) }.apply { isDaemon = true; start(); join(20_000) }
        assertNotNull("the render thread did not start", player)
        return player!!
    }

    /**
     * Only fromMs and toMs vary between clips. The URI names a file that does not exist, so
     * nothing can be decoded from it.
     */
    private fun range(fromMs: Long, toMs: Long) = VideoRecordRange(
        ParcelUuid(UUID.randomUUID()), 10_000L, 1f, Uri.parse("file:///missing/clip.mp4"), "video/mp4", fromMs, toMs,
        Rotation.ROTATION_0, VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
        VideoSourceType.GALLERY, null, false, Uri.EMPTY, 1f, true
    )

    /**
     * Polls up to 500 times with a 20 ms sleep, about ten seconds, and pumps the main looper each
     * round so work posted there runs. The final assertTrue fails the test if the condition never
     * held.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun exoEngineListsEachClipBySourceRange() {
        val player = acquire()
        player.setListener(listener)
        player.setRecordRanges(listOf(range(1000, 4000), range(0, 2000)), -1)
        await { items.isNotEmpty() }
        // each clip plays its trimmed part of its source, ends included
        assertEquals(listOf(1000L..4000L, 0L..2000L), items[0])
    }

    @Test
    fun avEngineChosenByPlayerTypeKeepsTheTrimOfClipsItCannotProbe() {
        // the module's PlayerType answers EXO; an app's override picks the AV engine
        loadKoinModules(module { factory { PlayerType.AV } })
        // Resolving PlaybackProvider after the extra module shows the AV choice is in effect in
        // Koin before any player is made.
        assertTrue(GlobalContext.get().get<PlaybackProvider>() is PlayerFactory)
        // Acquired only after the override, so the player is built with the AV definition in
        // place.
        val player = acquire()
        player.setListener(listener)
        player.setRecordRanges(listOf(range(1000, 4000), range(0, 2000)), -1)
        await { items.isNotEmpty() }
        // no key frames can be read from the missing file: each segment stays at the clip's trimmed bounds
        assertEquals(listOf(1000L..4000L, 0L..2000L), items[0])
    }
}
