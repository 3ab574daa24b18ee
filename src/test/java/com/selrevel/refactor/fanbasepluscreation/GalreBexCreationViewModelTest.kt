/*
 * Checks GalreBexCreationViewModel.advanceStep at two steps, with a MockWebServer behind
 * CreationRepositoryImpl. At PUBLISH with an episode id, it posts the new title, description and
 * series to that episode, sets a Success and moves to DONE_EDIT. At CREATE_SERIES with neither a
 * title nor a description, it sets an Error with a fixed message. Each test sets the view model's
 * LiveData fields directly and then waits on a status LiveData.
 */
package com.selrevel.refactor.fanbasepluscreation

import android.os.Looper
import api.endpoints.EpisodeApi2
import api.endpoints.UploadApi
import app.core.feature.common.Error
import app.core.feature.common.Success
import app.di.GalreBexCreationProvider
import com.selrevel.refactor.model.repository.galrebex.CreationRepositoryImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Publishing an edit of an episode sends its new title and description; a series needs a title or a description. */
@RunWith(RobolectricTestRunner::class)
class GalreBexCreationViewModelTest {

    private val server = MockWebServer()
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create()).build()
    /**
     * JUnit builds a new test instance for each test, so each test gets its own view model, server
     * and Retrofit.
     */
    private val viewModel = GalreBexCreationViewModel(
        GalreBexCreationProvider(CreationRepositoryImpl(retrofit.create(UploadApi::class.java), retrofit.create(EpisodeApi2::class.java)))
    )

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun publishingAnEditUpdatesTheEpisode() {
        // A minimal episode reply with id 7, answering the update request.
        server.enqueue(MockResponse().setBody("""{"data":{"type":"episode","id":7,"attributes":{}}}"""))
        viewModel.step.value = GalreBexCreationStep.PUBLISH
        viewModel.episodeId.value = 7
        viewModel.seriesId.value = 3
        viewModel.episodeTitle.value = "Pilot"
        viewModel.description.value = "The first one"

        // advanceStep acts on the current step value, so every field has to be set before this
        // call.
        viewModel.advanceStep()
        waitFor { viewModel.updateStatusData.value != null }

        assertTrue(viewModel.updateStatusData.value is Success)
        assertEquals(GalreBexCreationStep.DONE_EDIT, viewModel.step.value)
        // takeRequest returns the request that advanceStep sent.
        val request = server.takeRequest()
        assertEquals("POST /api/plus/episodes/7", "${request.method} ${request.path}")
        val body = request.body.readUtf8()
        // The body is passed as the failure message so it shows when the check fails; substring
        // checks do not depend on the order of the JSON keys.
        assertTrue(body, body.contains("\"name\":\"Pilot\"") && body.contains("\"description\":\"The first one\"") && body.contains("\"series\":3"))
    }

    @Test
    fun aSeriesWithoutTitleAndDescriptionIsRejected() {
        // A response is queued in case this step sends a request; the test only checks the Error
        // that results.
        server.enqueue(MockResponse().setBody("""{"data":[]}"""))
        viewModel.step.value = GalreBexCreationStep.CREATE_SERIES

        viewModel.advanceStep()
        waitFor { viewModel.seriesCreationStatusData.value != null }

        // The cast throws if the status is anything other than an Error.
        assertEquals("The title and description field are required", (viewModel.seriesCreationStatusData.value as Error).error)
    }
}
