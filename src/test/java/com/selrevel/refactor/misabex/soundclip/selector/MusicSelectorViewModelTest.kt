/*
 * Runs MusicSelectorViewModel against a MockWebServer whose dispatcher answers by exact path and
 * logs every request as "METHOD path". The view model begins loading as soon as it is built. The
 * test therefore uses waitFor until both the list flag and the music-open event are seen, then
 * checks the playlists split by type. It then runs a search whose answer holds no clips. Requests
 * are logged on server threads while the test reads the log, so every access is synchronized on
 * the list.
 */
package com.selrevel.refactor.misabex.soundclip.selector

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import api.endpoints.MisabexApi
import api.endpoints.TalvodorApi
import app.di.SoundclipProvider
import app.repo.soundclip.SoundclipRepository
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse.SoundClip
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The sound picker lists the server's playlists by kind, reports its opening, and shows the empty state for a search without clips. */
@RunWith(RobolectricTestRunner::class)
class MusicSelectorViewModelTest {

    /**
     * Written by the server's dispatcher threads and read by the test thread, always inside
     * synchronized(requests).
     */
    private val requests = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += "${request.method} ${request.path}" }
                return MockResponse().setBody(
                    when (request.path) {
                        "/api/v3/misabex/playlists" -> """{"data":[
                            {"type":"single_playlist","title":"Top","items":[{"id":1,"attributes":{"talvodor_term_id":9,"title":"Summer"}}]},
                            {"type":"banner_playlist","title":"New","items":[{"id":2,"attributes":{"title":"Banner"}}]}]}"""
                        "/api/songclips?q=zzz" -> """{"status":"ok","data":{"songclips":[]}}"""
                        else -> "{}"
                    }
                )
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Polls for up to 10 seconds, idling the main looper each round so posted LiveData updates
     * land, with a 10 ms sleep between rounds. On timeout it returns quietly and the asserts that
     * follow report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun listsPlaylistsAndShowsTheEmptyStateForASearchWithoutClips() {
        // The base URL ends in "/api/", as Retrofit requires a trailing slash. The paths matched
        // in the dispatcher all start under it.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/api/")).addConverterFactory(GsonConverterFactory.create()).build()
        // Both APIs come from the one Retrofit, so every call reaches the same server and the same
        // request log.
        val viewModel = MusicSelectorViewModel(
            SoundclipProvider(SoundclipRepository(retrofit.create(TalvodorApi::class.java), retrofit.create(MisabexApi::class.java)))
        )
        // Waits for both conditions because the list flag and the open event can arrive in either
        // order.
        waitFor { viewModel.hasItems.value == true && synchronized(requests) { "POST /api/events/music-open" in requests } }
        assertEquals(listOf("Top"), viewModel.singleTitles.value)
        assertEquals(listOf("Banner"), viewModel.banners.value!!.map { it.title })
        // songTitle is read from the single playlist's first item, not from the banner.
        assertEquals("Summer", viewModel.songTitle.value)
        assertTrue(synchronized(requests) { "POST /api/events/music-open" in requests })

        val clips = MutableLiveData<List<SoundClip>>()
        // getSoundClips writes its result into the LiveData it is given, which lets the test read
        // the clips directly.
        viewModel.getSoundClips("zzz", clips)
        waitFor { viewModel.isListEmpty.value == true }
        assertEquals(emptyList<SoundClip>(), clips.value)
        assertEquals(true, viewModel.isListEmpty.value)
    }
}
