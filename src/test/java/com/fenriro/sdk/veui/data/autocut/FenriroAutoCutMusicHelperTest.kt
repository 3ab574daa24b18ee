package com.fenriro.sdk.veui.data.autocut

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import app.alvevo.data.source.remote.NetworkGuard
import app.alvevo.net.NetworkAvailabilityInterceptor
import app.autocut.dialog.AutoCutTracksState
import app.editor.drafts.EditorStateHolder
import app.editor.export.autocut.AutoCutAudioUrls
import app.editor.export.autocut.AutoCutClient
import app.editor.export.autocut.AutoCutDefaults
import app.editor.model.EditorSessionHelper
import app.editor.util.toMusicEffect
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import com.fenriro.sdk.ve.data.autocut.AutoCutDataSource
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesRepository
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.di.AutoCutRepositoryDefinition
import com.fenriro.sdk.veui.di.VeUiSdkKoinModuleModule1_68
import com.fenriro.sdk.veui.domain.SerializableAutoCutTheme
import com.fenriro.sdk.veui.domain.SerializableAutoCutThemeParams
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import gl.render.ProjectRenderer
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The editor's auto-cut music list, read by the editor's view model from the SDK's music helper. */
@RunWith(RobolectricTestRunner::class)
class FenriroAutoCutMusicHelperTest {

    private val themeA = UUID.randomUUID().toString()
    private val themeB = UUID.randomUUID().toString()
    private val chosen = UUID.randomUUID()
    private val requests = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.body.readUtf8()
                // the tracks come back in the order they were asked for
                val ids = Regex("[0-9a-f-]{36}").findAll(requests.last()).map { it.value }
                return MockResponse().setBody(
                    ids.joinToString(",", "{\"result\":[", "]}") { """{"external_id":"$it","title":"Track $it"}""" }
                )
            }
        }
        start()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val session = File(app.filesDir, "session.txt")

    /** Only the members the helper asks for answer; anything else fails the test. */
    private inline fun <reified T> double(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    private fun helper(): FenriroAutoCutMusicHelper {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val chosenTrack = TrackData(chosen, "Chosen", Uri.parse("file:///chosen.m4a"), toMs = 5000L).toMusicEffect()
        val koin = startKoin {
            modules(module {
                single {
                    AutoCutDataSource(
                        app,
                        AutoCutClient(NetworkAvailabilityInterceptor(connectivity, NetworkGuard { throw VideoEditorNetworkUnavailableException })).autoCutApi,
                        AutoCutAudioUrls(audioDataUrl = server.url("/data.zip").toString(), audioTracksUrl = server.url("/tracks").toString())
                    )
                }
                single<ProjectRenderer> { double { error("no rendering here: $it") } }
                single { AutoCutDefaults() }
                single<AutoCutThemesRepository> { AutoCutRepositoryDefinition(this, it) }
                single<EditorStateHolder> {
                    double { if (it == "getMusic") mutableListOf(chosenTrack) else error("not asked: $it") }
                }
                single<EditorSessionHelper> { double { if (it == "getSessionFile") session else error("not asked: $it") } }
                factory { VeUiSdkKoinModuleModule1_68(this, it) }
            })
        }.koin
        return koin.get()
    }

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun editorListsTheChosenTrackFirstThenTheThemeTracks() {
        SessionJsonSerializer.serializeAutoCutThemes(
            session,
            SerializableAutoCutThemeParams(0, listOf(themeA, themeB).map { SerializableAutoCutTheme(it, "", "", "", "", emptyList()) })
        )
        val viewModel = EditorViewModel(app, helper(), true)

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.autoCutTracksLiveData.value !is AutoCutTracksState.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // the chosen track is not among the themes: it is asked for as well, and shown first
        assertEquals("{\"ids\":[\"$themeA\",\"$themeB\",\"$chosen\"]}", requests.single())
        val shown = (viewModel.autoCutTracksLiveData.value as AutoCutTracksState.Success).listOfTracks
        assertEquals(listOf(chosen.toString(), themeA, themeB), shown.map { it.autoCutTrack.id })
    }
}
