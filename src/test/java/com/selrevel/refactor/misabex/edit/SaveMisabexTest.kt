/*
 * Drives the top-level `saveMisabex` function against a scripted mock server. `save` builds a
 * fresh `EditMisabexViewModel`, sets the flick id and caption on it, and runs the save under
 * `runBlocking`. It hands back both the published result and the view model, so a test can check
 * the outcome and the `saving` flag.
 */
package com.selrevel.refactor.misabex.edit

import androidx.lifecycle.MutableLiveData
import api.endpoints.MisabexApi
import app.di.MisabexUserProvider
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData
import com.selrevel.refactor.model.repository.misabex.MisabexRepository
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Saving an edited flick caption sends it for that flick and hands back the saved flick; a refused save reports failure. */
@RunWith(RobolectricTestRunner::class)
class SaveMisabexTest {

    /**
     * Only a PATCH to flick 7 succeeds, echoing the `caption` query parameter back as the saved
     * caption. For example, `save(7, "A new caption")` comes back with that caption. Every other
     * request gets a 404.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return if (request.method == "PATCH" && url.encodedPath == "/api/misabex/videos/7") MockResponse().setBody(
                    """{"data":{"id":7,"type":"misabex","attributes":{"caption":"${url.queryParameter("caption")}"}}}"""
                ) else MockResponse().setResponseCode(404).setBody("""{"message":"Not found."}""")
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The `!!` on return needs `saveMisabex` to have set `result` by the time `runBlocking`
     * returns.
     */
    private fun save(id: Int, caption: String): Pair<Pair<Boolean, MisabexData?>, EditMisabexViewModel> {
        val api = Retrofit.Builder().baseUrl(server.url("/api/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(MisabexApi::class.java)
        // The user repository points at the same mock server, so any user request it makes is
        // answered by this dispatcher too.
        val viewModel = EditMisabexViewModel(MisabexUserProvider(MisabexRepository(api), testUserRepository(server.url("/api/").toString())))
        viewModel.currentMisabexId.value = id
        viewModel.caption.value = caption
        val result = MutableLiveData<Pair<Boolean, MisabexData?>>()
        runBlocking { saveMisabex(viewModel, result) }
        return result.value!! to viewModel
    }

    @Test
    fun savesTheCaptionOfTheFlick() {
        val (result, viewModel) = save(7, "A new caption")
        assertEquals(true, result.first)
        assertEquals("A new caption", result.second!!.getPostCaption())
        // Once the save has finished, `saving` is reset to false.
        assertEquals(false, viewModel.saving.value)
    }

    @Test
    fun aRefusedSaveReportsFailure() {
        // Flick 8 hits the 404 branch, so the result is false with no flick.
        assertEquals(false to null, save(8, "Lost").first)
    }
}
