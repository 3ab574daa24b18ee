/*
 * Drives the backend AR effect repository as the SDK's Koin module wires it, against a
 * MockWebServer that serves the effect list and one archive. setUp starts the server, marks the
 * shadowed network as Wi-Fi and gives the effects folder disk-space stats, and only then builds
 * Koin, with the list URL overridden by the server's. tearDown closes the Room database before
 * Koin and stops the server. The tests cover the sync run when the repository is provided, the
 * merge of the fetched list into stored rows, archive download and unpack, 404 mapping, and the
 * offline path.
 */
package com.fenriro.sdk.alvevo.data.source

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.alvevo.data.source.ArEffectRepository
import app.alvevo.data.source.result.Result2
import com.fenriro.sdk.alvevo.data.source.local.EffectsDatabase
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import com.fenriro.sdk.alvevo.di.AlveVoKoinModule
import com.fenriro.sdk.alvevo.ext.AlveVoNetworkUnavailableException
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs

/**
 * The SDK's AR effects store as its Koin module builds it: the cloud list merged into the device's
 * store, and effect archives downloaded and unpacked, from a local effects server.
 */
@RunWith(RobolectricTestRunner::class)
class BackendArEffectsRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // The server answers by request path. The list names two archives on this server, but only
        // Beauty.zip is served, so a request for Neon.zip or any other path gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/effects.json" -> MockResponse().setBody(
                    """{"effects":[{"URL":"${server.url("/Beauty.zip")}","Preview":"p1","ETag":"e1","type":"mask"},""" +
                        """{"URL":"${server.url("/Neon.zip")}","Preview":"p2","ETag":"e2","type":null}]}"""
                )
                "/Beauty.zip" -> MockResponse().setBody(Buffer().write(zipOf("Beauty/config.json")))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        online(true)
        // Registers block counts for the effects folder with ShadowStatFs, so free-space queries
        // on that path report room instead of zero.
        ShadowStatFs.registerStats(File(app.filesDir, "effects"), 1000, 1000, 1000)
        koin = koinApplication {
            androidContext(app)
            // Lets the test module below replace the SDK module's arEffectsCloudUrl definition
            // with the server's list URL; without it Koin would reject a second definition under
            // that qualifier.
            allowOverride(true)
            modules(AlveVoKoinModule.module, module {
                single(named("arEffectsCloudUrl")) { server.url("/effects.json").toString() }
            })
        }.koin
    }

    @After
    fun tearDown() {
        // The database is closed while Koin can still resolve it; closing Koin first would leave
        // no way to reach the instance.
        koin.get<EffectsDatabase>().close()
        koin.close()
        server.shutdown()
    }

    /**
     * With on false the capabilities have no transport at all, which is how the offline test makes
     * the network look unavailable.
     */
    private fun online(on: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Builds an archive holding one entry with the given name and the text {}. The use block
     * closes the zip stream, which writes its trailing directory, before the bytes are read out.
     */
    private fun zipOf(entry: String): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry(entry)); it.write("{}".toByteArray()); it.closeEntry() }
    }.toByteArray()

    // As the app's ArEffectsRepositoryDefinition builds it.
    private fun provider() = ArEffectsRepositoryProvider(
        koin.get<ArEffectRepository>(named("backendArEffectsRepository")), koin.get<CoroutineDispatcher>(named("ioDispatcher"))
    )

    /**
     * Reads every stored row through the local data source from Koin; a failed read throws on the
     * cast instead of passing as an empty list.
     */
    private fun stored(): List<ArEffect> = runBlocking {
        (koin.get<com.fenriro.sdk.alvevo.data.source.local.EffectsLocalDataSource>().getEffectsList() as Result2.Success).data
    }

    @Test
    fun providedRepositorySyncsAndMergesTheCloudList() = runBlocking {
        val local = koin.get<com.fenriro.sdk.alvevo.data.source.local.EffectsLocalDataSource>()
        local.saveEffect(ArEffect(id = 1, name = "Initial", uri = "u"))
        val repository = provider().provide()
        // The sync replaces the stored initial effects with those in the app's assets (none here).
        val deadline = System.currentTimeMillis() + 10_000
        // provide returns before its sync finishes, so the store is polled every 20 ms for up to
        // 10 s; the assertion after the loop reports a timeout.
        while (stored().isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(stored().isEmpty())

        val goneDir = File(app.filesDir, "effects/Gone").apply { mkdirs() }
        // This row has the same eTag, e1, as the cloud's Beauty entry but a local uri and preview,
        // so the assertions below can tell whether the stored copy was kept.
        val beauty = ArEffect(id = "Beauty".hashCode(), name = "Beauty", uri = "/local/Beauty", preview = "/local/p.png", eTag = "e1", arType = "mask")
        // Gone is absent from the cloud list and its uri is a real folder, so the fetch is
        // expected to delete both the row and the folder.
        local.saveEffects(listOf(beauty, ArEffect(id = 9, name = "Gone", uri = goneDir.path, eTag = "old")))

        val result = repository.fetchEffects() as Result2.Success
        // Same eTag: the downloaded copy stays; removed from the cloud: row and folder are deleted.
        assertEquals(listOf("Beauty", "Neon"), result.data.map { it.name }.sorted())
        assertEquals(beauty, result.data.first { it.name == "Beauty" })
        // Neon has no stored row, so it comes back pointing at its remote archive URL.
        assertEquals(server.url("/Neon.zip").toString(), result.data.first { it.name == "Neon" }.uri)
        assertFalse(goneDir.exists())
    }

    @Test
    fun loadEffectUnpacksTheArchiveOrMapsTheHttpError() = runBlocking {
        val repository = koin.get<ArEffectRepository>(named("backendArEffectsRepository"))
        val beauty = ArEffect(id = 1, name = "Beauty", uri = server.url("/Beauty.zip").toString(), eTag = "e1")

        // The archive is expected to be unpacked into the effects folder under the effect's name.
        // The zip should be removed, and the saved row should equal the returned effect.
        val loaded = (repository.loadEffect(beauty) as Result2.Success).data
        // The expected folder is taken as a canonical path, the form the returned uri is expected
        // to have.
        val dir = File(app.filesDir, "effects/Beauty").canonicalPath
        assertEquals(dir, loaded.uri)
        // preview is expected as preview.png inside the folder, even though the archive holds only
        // config.json.
        assertEquals("$dir/preview.png", loaded.preview)
        assertTrue(File(dir, "config.json").exists())
        assertFalse(File(app.filesDir, "effects/Beauty.zip").exists())
        assertEquals(listOf(loaded), stored())

        // The server has no Missing.zip, so its 404 is expected as a MaskNotFoundException whose
        // message is the status code.
        val missing = repository.loadEffect(beauty.copy(name = "Missing", uri = server.url("/Missing.zip").toString()))
        val error = (missing as Result2.Error).exception
        assertTrue(error is MaskNotFoundException)
        assertEquals("404", error.message)
    }

    @Test
    fun offlineFetchFailsWithoutCallingTheCloud() = runBlocking {
        online(false)
        val result = koin.get<ArEffectRepository>(named("backendArEffectsRepository")).fetchEffects()
        assertEquals(AlveVoNetworkUnavailableException, (result as Result2.Error).exception)
        // Zero recorded requests shows that the offline check runs before any call to the list
        // URL.
        assertEquals(0, server.requestCount)
    }
}
