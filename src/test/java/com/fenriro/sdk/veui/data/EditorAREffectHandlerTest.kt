/*
 * Runs EditorAREffectHandler over the effects store of AlveVoKoinModule in its own Koin
 * application, apart from GlobalContext, with a MockWebServer serving the one downloadable mask.
 * setUp starts the server, reports a Wi-Fi network and registers free space for the effects folder
 * before building Koin. tearDown closes the database, then Koin, then the server. The test saves
 * five effects straight into the local source, follows arMasksData, then downloads Neon. It checks
 * the list's order, previews and colour indices, the unpacked folder and the single analytics
 * event.
 */
package com.fenriro.sdk.veui.data

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.alvevo.data.source.ArEffectRepository
import app.analytics.external.ExternalAnalyticsDispatcher
import app.analytics.external.ExternalEventReceiver
import app.editor.drafts.ColorIndexProvider
import app.media.util.SupportedFormatsProvider
import com.fenriro.sdk.alvevo.data.source.local.EffectsDatabase
import com.fenriro.sdk.alvevo.data.source.local.EffectsLocalDataSource
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import com.fenriro.sdk.alvevo.di.AlveVoKoinModule
import gl.render.Effect
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs

/**
 * The editor's AR mask list over the SDK's effects store (AlveVoKoinModule) and a local effects server.
 */
@RunWith(RobolectricTestRunner::class)
class EditorAREffectHandlerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val events = mutableListOf<JSONObject>()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // Only /Neon.zip is answered, with a zip holding Neon/config.json; any other path gets
        // 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/Neon.zip" -> MockResponse().setBody(Buffer().write(zipOf("Neon/config.json")))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The Wi-Fi capabilities are set on the active network, so the app sees that network as
        // Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The effects folder reports 1000 blocks in all, 1000 free and 1000 available.
        ShadowStatFs.registerStats(File(app.filesDir, "effects"), 1000, 1000, 1000)
        // A standalone Koin, not registered in GlobalContext, so tear-down closes it instead of
        // calling stopKoin.
        koin = koinApplication {
            androidContext(app)
            modules(AlveVoKoinModule.module)
        }.koin
    }

    @After
    fun tearDown() {
        koin.get<EffectsDatabase>().close()
        koin.close()
        server.shutdown()
    }

    /**
     * Builds a zip with one entry whose content is the two bytes {}.
     */
    private fun zipOf(entry: String): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry(entry)); it.write("{}".toByteArray()); it.closeEntry() }
    }.toByteArray()

    /**
     * Returns the names in the given order; order() with no names gives an empty list.
     */
    private fun order(vararg names: String) = object : SupportedFormatsProvider {
        override fun provide() = names.toList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks every 20 ms for up to 10 s, idling the main looper each round so posted LiveData
     * updates arrive. On timeout it returns quietly, and the assertions that follow fail.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle() }
    }

    @Test
    fun masksAreListedInOrderAndADownloadMarksTheMask() = runBlocking {
        // Neon points at the server, three more at local folders, and Sepia carries typeId 1000.
        koin.get<EffectsLocalDataSource>().saveEffects(listOf(
            ArEffect(id = 1, name = "Neon", uri = server.url("/Neon.zip").toString(), preview = "https://cdn/neon.png"),
            ArEffect(id = 2, name = "Beauty", uri = "/effects/Beauty", preview = "/effects/Beauty/preview.png"),
            ArEffect(id = 3, name = "Karaoke", uri = "/effects/Karaoke"),
            ArEffect(id = 4, name = "XYScanner", uri = "/effects/XYScanner"),
            ArEffect(id = 5, name = "Sepia", uri = "/effects/Sepia", typeId = 1000),
        ))
        // Neon gets colour index 0 and Beauty 1; names not in the list map to -1.
        val handler = EditorAREffectHandler(
            app, 1000, "Karaoke", koin.get<ArEffectRepository>(named("backendArEffectsRepository")),
            order(),
            order("Beauty", "Neon"),
            ColorIndexProvider { listOf("Neon", "Beauty").indexOf(it) },
            ExternalAnalyticsDispatcher(object : ExternalEventReceiver {
                // Each analytics event arrives as a JSON string and is kept for the final check.
                override fun onEventReceived(data: String) { events += JSONObject(data) }
            })
        )
        var masks: List<Effect> = emptyList()
        handler.arMasksData.observeForever { masks = it }
        waitFor { masks.isNotEmpty() }

        // Only masks (type 1001) without the music mask and the scanner, in the mask order.
        assertEquals(listOf("Beauty", "Neon"), masks.map { it.title })
        // A local preview path becomes a file uri, while the remote URL is kept as parsed.
        assertEquals(Uri.fromFile(File("/effects/Beauty/preview.png")), masks[0].previewUri)
        assertEquals(Uri.parse("https://cdn/neon.png"), masks[1].previewUri)
        // Beauty then Neon, mapped through the colour provider, gives 1 and 0.
        assertEquals(listOf(1, 0), masks.map { it.colorInt })

        handler.downloadEffect("Neon")
        // The name is marked when the download returns; the unpacked copy arrives through the store.
        waitFor { masks.firstOrNull { it.title == "Neon" }?.run { isDownloading && isLocal() } == true }
        val neon = masks.first { it.title == "Neon" }
        assertTrue(neon.isDownloading)
        // The downloaded mask now points at its unpacked folder under filesDir/effects.
        assertEquals(File(app.filesDir, "effects/Neon").canonicalPath, neon.effectUri.toString())
        // single() also fails if the download sent more than one event.
        assertEquals("mask_downloaded", events.single().getString("name"))
    }
}
