/*
 * Builds a FenriroCaptionsLoader from a Koin module holding just the network interceptor, the
 * captions API service and the loader, then restores the service's key and endpoints from a
 * bundle. One test uploads a small file to a local CaptionsStandIn server and polls twice, getting
 * Loading and then the text with per-word timings. The other restores an unusable upload url and
 * an empty transcribe url, and checks that the loader returns no id, fails the poll and leaves the
 * server without uploads.
 */
package com.fenriro.sdk.veui.data.captions

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.os.bundleOf
import app.alvevo.data.source.remote.NetworkGuard
import app.alvevo.net.NetworkAvailabilityInterceptor
import app.editor.captions.CaptionsResult
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import com.fenriro.sdk.veui.di.CaptionsApiServiceDefinition
import com.fenriro.sdk.veui.di.FenriroCaptionsLoaderDefinition
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.captions.CaptionsStandIn

@RunWith(RobolectricTestRunner::class)
class FenriroCaptionsLoaderTest {

    private val server = CaptionsStandIn("captions-key").start()
    private val app = RuntimeEnvironment.getApplication()

    /** The captions client as the SDK's Koin module builds it, its endpoints restored from the editor's extras. */
    private fun loader(uploadUrl: String, transcribeUrl: String): FenriroCaptionsLoader {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Unlike the processor tests, no Android context is registered; these definitions need
        // none.
        startKoin {
            modules(module {
                single<Interceptor>(named("networkAvailabilityInterceptor")) {
                    NetworkAvailabilityInterceptor(connectivity, NetworkGuard { throw VideoEditorNetworkUnavailableException })
                }
                single<CaptionsApiService>(definition = CaptionsApiServiceDefinition)
                // A factory, so every get builds a new loader over the single API service.
                factory<FenriroCaptionsLoader>(definition = FenriroCaptionsLoaderDefinition)
            })
        }
        // Koin has to be started before this lookup; the key and both endpoints come from the same
        // bundle extras the editor uses.
        GlobalContext.get().get<CaptionsApiService>().restoreState(
            bundleOf(
                "ARG_API_KEY" to "captions-key",
                "ARG_CAPTIONS_UPLOAD_URL" to uploadUrl,
                "ARG_CAPTIONS_TRANSCRIBE_URL" to transcribeUrl,
            )
        )
        return GlobalContext.get().get<FenriroCaptionsLoader>()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun audioIsUploadedThenCaptionsArePolledUntilReady() = runBlocking {
        val loader = loader(server.uploadUrl(), server.transcribeUrl())
        val audio = File(app.filesDir, "caption_1.m4a").apply { writeText("hello from the editor") }

        val id = loader.transcribe(audio, CaptionsLanguage.ENGLISH, audio.name)!!
        // The server keeps each upload under the id it returned, which lets the test read the
        // stored name and language.
        val upload = server.uploads().getValue(id)
        assertEquals("caption_1.m4a", upload.name)
        assertEquals("en-US", upload.language)

        // The first poll reports Loading and the second the finished captions.
        assertEquals(CaptionsResult.Loading, loader.pollResult(id))
        val captions = (loader.pollResult(id) as CaptionsResult.Success).response
        assertEquals("hello from the editor", captions.text)
        assertEquals(listOf("hello", "from", "the", "editor"), captions.segments.map { it.word })
        // Words start 400 ms apart, so four words cover 0 to 1600 ms.
        assertEquals(listOf(0L, 400L, 800L, 1200L), captions.segments.map { it.startMs })
        assertEquals(1600L, captions.segments.last().endMs)
    }

    @Test
    fun withoutValidEndpointsNothingIsSent() = runBlocking {
        // An ftp upload url and an empty transcribe url: neither is an endpoint the client sends
        // to.
        val loader = loader("ftp://captions/upload", "")
        val audio = File(app.filesDir, "caption_2.m4a").apply { writeText("unsent") }

        // transcribe returns null instead of an id; MANDARIN is used here, so language mapping
        // plays no part in the result.
        assertNull(loader.transcribe(audio, CaptionsLanguage.MANDARIN, audio.name))
        assertTrue(loader.pollResult("t1") is CaptionsResult.Failure)
        assertTrue(server.uploads().isEmpty())
    }
}
