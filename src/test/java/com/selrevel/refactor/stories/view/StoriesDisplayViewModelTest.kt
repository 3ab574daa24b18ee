/*
 * Tests StoriesDisplayViewModel.deleteStory against a MockWebServer. The view model is wired by
 * hand through Retrofit at the server's /api/ base, with a MessagesRepository that throws on any
 * call. Two queued responses, a 200 with the deleted id and then a 404, must map to true and
 * false. The first request must be DELETE /api/stories/5.
 */
package com.selrevel.refactor.stories.view

import android.os.Looper
import androidx.lifecycle.LiveData
import api.endpoints.AuthApi
import api.endpoints.StoriesApi
import api.endpoints.UserApi
import app.data.messages.MessagesRepository
import app.data.stories.StoriesRepositoryImpl
import app.di.ShareUseCase
import app.di.StoriesUserProvider
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.ui.base.ApplicationState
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

/** The story owner deletes a story from the viewer; the viewer learns whether it went. */
@RunWith(RobolectricTestRunner::class)
class StoriesDisplayViewModelTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun deletingAStoryReportsWhetherTheServerDeletedIt() {
        // MockWebServer answers in enqueue order, so the first delete gets the 200 body and the
        // second gets the 404.
        server.enqueue(MockResponse().setBody("""{"data":{"id":5}}"""))
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message":"Not found."}"""))
        val viewModel = viewModel()

        // Each deleteStory call returns its own LiveData, and valueOf waits for its first non-null
        // value.
        assertEquals(true, valueOf(viewModel.deleteStory(5)))
        // takeRequest returns the earliest recorded request, the delete of story 5.
        assertEquals("DELETE /api/stories/5", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals(false, valueOf(viewModel.deleteStory(6)))
    }

    private fun viewModel(): StoriesDisplayViewModel {
        // Retrofit needs the base URL to end in a slash, and the endpoints resolve under /api/, as
        // in /api/stories/5.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/api/")).addConverterFactory(GsonConverterFactory.create()).build()
        val app = ApplicationState.instance
        val users = UserRepositoryImpl(app, retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), app.preferences)
        return StoriesDisplayViewModel(
            StoriesUserProvider(StoriesRepositoryImpl(retrofit.create(StoriesApi::class.java)), users),
            ShareUseCase(NoMessages)
        )
    }

    /**
     * Up to 500 rounds of a 20 ms sleep and a main-looper idle, about ten seconds. Returns null if
     * no value arrives.
     */
    private fun <T> valueOf(liveData: LiveData<T>): T? {
        var waited = 0
        while (liveData.value == null && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return liveData.value
    }

    /** Deleting sends no message. */
    private object NoMessages : MessagesRepository {
        /**
         * error throws IllegalStateException, so any share or publish call during a delete fails
         * the test.
         */
        override suspend fun shareMessage(body: com.selrevel.datasource.api.data.messages.ShareMessageBody) = error("unused")
        override suspend fun shareMessageTyped(body: com.selrevel.datasource.api.data.messages.ShareMessageTypedBody) = error("unused")
        override suspend fun publishMisabex(userId: String, id: String) = error("unused")
    }
}
