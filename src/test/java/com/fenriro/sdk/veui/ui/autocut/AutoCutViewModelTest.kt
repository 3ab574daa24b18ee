/*
 * Runs AutoCutViewModel's theme-apply path over a Koin graph built by hand. The graph holds the
 * real auto-cut data source and repository, a network interceptor that sees Wi-Fi, and a
 * MockWebServer that serves one track download. Every collaborator this path should leave alone is
 * a proxy that fails on any call. The test applies a theme and polls saveSelectedTheme until its
 * music appears. It then checks the music fields, the request path, where the file landed and how
 * the theme's visual effect became a saved effect.
 */
package com.fenriro.sdk.veui.ui.autocut

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.Size
import app.alvevo.data.source.remote.NetworkGuard
import app.alvevo.net.NetworkAvailabilityInterceptor
import app.editor.drafts.EditorEffects
import app.editor.drafts.EditorStateHolder
import app.editor.export.autocut.AutoCutAudioUrls
import app.editor.export.autocut.AutoCutClient
import app.editor.export.autocut.AutoCutDefaults
import app.editor.export.autocut.AutoCutTheme
import app.editor.model.EditorSessionHelper
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.player.PlayerFactory
import app.player.PlayerPool
import app.timeline.VisualTimedEffect
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import com.fenriro.sdk.ve.data.autocut.AutoCutDataSource
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesRepository
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.veui.di.AutoCutRepositoryDefinition
import com.fenriro.sdk.veui.di.AutoCutViewModelDefinition
import gl.render.EffectSource
import gl.render.ProjectRenderer
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The auto-cut panel's view model: a chosen theme's track is fetched, then the theme is what gets saved. */
@RunWith(RobolectricTestRunner::class)
class AutoCutViewModelTest {

    /** A visual effect of the theme, as the themes repository builds them from the engine's answer. */
    private class Flash : EffectSource {
        /**
         * Chosen once per instance, so getUuid returns the same id on every call.
         */
        private val id = UUID.randomUUID()
        /**
         * This type value shows up again as the saved effect's type.
         */
        override fun getType() = 3
        override fun getUuid(): UUID = id
        /**
         * Nothing draws in this test; a call to either renderer method throws.
         */
        override fun createEffectRenderer(resolution: Size?) = error("not rendered here")
        override fun getCacheKey() = "flash"
        override fun getRenderParamsProvider() = error("not rendered here")
    }

    /**
     * The response is queued before start, so the first request gets these 2000 bytes as the
     * track.
     */
    private val server = MockWebServer().apply {
        enqueue(MockResponse().setBody(Buffer().write(ByteArray(2000) { it.toByte() })))
        start()
    }
    private val app = RuntimeEnvironment.getApplication()

    /** Collaborators the definition asks for but this path never calls: any call fails the test. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("not asked: ${method.name}")
        } as T

    @After
    fun stop() {
        // Koin stops before the server shuts down, so nothing built from the graph outlives the
        // test.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun chosenThemeIsSavedWithItsTrackOnceTheTrackIsDownloaded() {
        // Without a Wi-Fi transport the interceptor's NetworkGuard would throw
        // VideoEditorNetworkUnavailableException and the download would never start.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The downloaded track is expected under filesDir/autocut/tracks, so the autocut folder
        // exists beforehand.
        File(app.filesDir, "autocut").mkdirs()
        val koin = startKoin {
            androidContext(app)
            modules(module {
                // The pool is built over a failing factory, so creating a player on this path
                // would fail the test.
                single { PlayerPool(unused<PlayerFactory>()) }
                single { unused<ResolutionProvider>() }
                single { unused<ResolutionCalculator>() }
                single { unused<EditorStateHolder>() }
                single { unused<EditorSessionHelper>() }
                single { unused<AspectRatioProvider>() }
                single { unused<ProjectRenderer>() }
                single { EditorEffects() }
                single { AutoCutDefaults() }
                single {
                    // The audio URLs are empty; the track is fetched from the absolute URL the
                    // theme carries.
                    AutoCutDataSource(
                        app,
                        AutoCutClient(NetworkAvailabilityInterceptor(connectivity, NetworkGuard { throw VideoEditorNetworkUnavailableException })).autoCutApi,
                        AutoCutAudioUrls(audioDataUrl = "", audioTracksUrl = "")
                    )
                }
                // The real repository and view model definitions, as the SDK registers them.
                single<AutoCutThemesRepository> { AutoCutRepositoryDefinition(this, it) }
                factory { AutoCutViewModelDefinition(this, it) }
            })
        }.koin
        val viewModel = koin.get<AutoCutViewModel>()

        // from 1 s to 3.5 s on the timeline: the second clip's window starts at 3 s
        val flash = VisualTimedEffect(Flash(), TimeBundle(0, 1000), 1000, TimeBundle(1, 500), 3500)
        val trackId = UUID.randomUUID().toString()
        // The theme's track URL points at the mock server's /sunrise.mp3.
        viewModel.applyThemeWithMusic(AutoCutTheme(trackId, "Sunrise", "Ana", "", server.url("/sunrise.mp3").toString(), listOf(flash)))

        val deadline = System.currentTimeMillis() + 10_000
        // saveSelectedTheme returns a function, and calling it gives the state to save.
        // musicEffects stays empty until the track download finishes; the loop gives up after 10
        // s.
        while (viewModel.saveSelectedTheme()().musicEffects.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Called again after the loop so the assertions read the state once the download has
        // finished.
        val saved = viewModel.saveSelectedTheme()()
        val music = saved.musicEffects.single()
        assertEquals(listOf(trackId, "Sunrise", "Ana"), listOf(music.uuid.toString(), music.sourceTitle, music.sourceArtist))
        // The one request the server saw used the theme's URL path.
        assertEquals("/sunrise.mp3", server.takeRequest().path)
        // The saved music plays from a local file in autocut/tracks, not from the server URL.
        assertEquals(File(app.filesDir, "autocut/tracks").path, File(music.playUri.path!!).parent)
        val effect = saved.autoCutEffects.effects.single()
        // The saved effect takes its class name from Flash and its type 3 from getType. Its start
        // is 1000 ms and its duration is 3500 − 1000 = 2500 ms.
        assertEquals(listOf<Any>("Flash", 1000L, 2500L, 3), listOf(effect.drawableClassName, effect.startOnTimelineMs, effect.effectDurationMs, effect.type))
    }
}
