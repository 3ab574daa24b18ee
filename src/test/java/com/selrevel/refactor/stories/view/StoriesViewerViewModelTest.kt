/*
 * Checks that StoriesViewerViewModel.getHistoryById loads one story by its id and maps it for the
 * viewer. A MockWebServer answers with one canned body. The view model runs against a real
 * Retrofit StoriesApi pointed at that server. The test polls the returned LiveData, idling the
 * main looper, until a value arrives.
 */
package com.selrevel.refactor.stories.view

import android.os.Looper
import api.endpoints.StoriesApi
import app.data.stories.StoriesRepositoryImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A shared story link opens the viewer on that story, loaded by its id. */
@RunWith(RobolectricTestRunner::class)
class StoriesViewerViewModelTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aLinkedStoryIsLoadedByItsId() {
        // The body carries the story under data and its owner under included, linked by user_id 9
        // and id 9.
        server.enqueue(MockResponse().setBody(
            """{"data":[{"id":5,"type":"story","attributes":{"user_id":9,"created_at":"2026-12-01T10:00:00+0000",
            "media":{"original":{"url":"http://media/5.mp4"},"thumbnail":{"url":"http://media/5.jpg"}}}}],
            "included":[{"type":"user","id":9,"attributes":{"id":9,"name":"ann","avatar":""}}]}"""
        ))
        val viewModel = StoriesViewerViewModel(StoriesRepositoryImpl(
            Retrofit.Builder().baseUrl(server.url("/api/")).addConverterFactory(GsonConverterFactory.create()).build()
                .create(StoriesApi::class.java)
        ))

        val history = viewModel.getHistoryById(5)
        var waited = 0
        // This allows up to 500 rounds of 20 ms, about ten seconds. Sleeping gives the request
        // time off the main thread, and idling delivers anything posted to the main looper.
        while (history.value == null && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf(5), history.value!!.map { it.id })
        assertEquals("http://media/5.mp4", history.value!!.single().mediaLink)
        // takeRequest returns the first recorded request, so this checks that the id went into the
        // path under the /api/ base.
        assertEquals("/api/stories/5", server.takeRequest().path)
    }
}
