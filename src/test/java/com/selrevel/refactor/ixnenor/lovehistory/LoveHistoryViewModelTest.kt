/*
 * Feeds LoveHistoryViewModel three queued server answers, a list, an empty list and a 404, one per
 * load call and in that order. The view model is built on the real use case, repository and
 * Retrofit API, all pointed at the mock server. load triggers getLoveHistory and pumps the main
 * looper until uiState leaves Loading or null, or until ten seconds pass. The test maps each
 * answer to Success, Empty and Error in turn.
 */
package com.selrevel.refactor.ixnenor.lovehistory

import android.os.Looper
import api.endpoints.LoveHistoryApi
import app.di.LoveHistoryUseCase
import com.selrevel.refactor.model.repository.directvoice.lovehistory.LoveHistoryRepositoryImpl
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

/** A room's love history lists who gave loves; an empty history is Empty and a failure an Error. */
@RunWith(RobolectricTestRunner::class)
class LoveHistoryViewModelTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Returns whatever state is current when the wait ends, so a timeout reaches the caller's
     * assertion as Loading or null.
     */
    private fun load(viewModel: LoveHistoryViewModel): LoveHistoryViewModel.UiState2? {
        viewModel.getLoveHistory("jazz-night")
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 10_000
        // Null covers the time before the view model posts its first state.
        while (viewModel.uiState.value == LoveHistoryViewModel.UiState2.Loading || viewModel.uiState.value == null) {
            if (System.currentTimeMillis() > deadline) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.uiState.value
    }

    @Test
    fun theHistoryListsTheGiversAndAnEmptyOrFailedOneSaysSo() {
        // An empty user object is enough; gived_loves 50 comes back as loves 50 on the single
        // user.
        server.enqueue(MockResponse().setBody("""{"data":[{"id":4,"gived_loves":50,"user":{}}]}"""))
        server.enqueue(MockResponse().setBody("""{"data":[]}"""))
        // The third load gets a 404, which must come out as Error.
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message":"no such room"}"""))
        val viewModel = LoveHistoryViewModel(
            LoveHistoryUseCase(
                LoveHistoryRepositoryImpl(
                    Retrofit.Builder().baseUrl(server.url("/api/")).addConverterFactory(GsonConverterFactory.create())
                        .build().create(LoveHistoryApi::class.java)
                )
            )
        )

        val found = load(viewModel) as LoveHistoryViewModel.UiState2.Success
        assertEquals(50, found.data.users.single().loves)
        // Only the first request's path is checked: the room name sits between ixneNor and loves.
        assertEquals("/api/dv2/ixneNor/jazz-night/loves", server.takeRequest().path)
        // Each load consumes the next queued response, so these two calls get the empty list and
        // then the 404.
        assertEquals(LoveHistoryViewModel.UiState2.Empty, load(viewModel))
        assertEquals(true, load(viewModel) is LoveHistoryViewModel.UiState2.Error)
    }
}
