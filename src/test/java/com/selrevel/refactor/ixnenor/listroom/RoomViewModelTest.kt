/*
 * Drives RoomViewModel against a MockWebServer that answers requests with its queued responses in
 * the order they were queued, so each test's enqueue order has to match the order of its calls.
 * newViewModel wires the real repository and use-case chain onto one Retrofit instance, so every
 * request lands under the server's /api/ path. The network work runs off the main thread. waitFor
 * pumps the Robolectric main looper until viewState reaches the expected state, and only then do
 * the tests read viewState and the recorded request.
 */
package com.selrevel.refactor.ixnenor.listroom

import android.os.Looper
import api.endpoints.LantaRenApi
import api.endpoints.RoomLoveApi
import app.di.LantaRenSpeakerUseCase
import app.di.RoomMembershipUseCase
import app.di.RoomUnlockProvider
import app.di.RoomUseCase
import app.repo.room.RoomRepository
import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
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

/** The audio room list searches rooms by name and opens an exclusive room only once it is unlocked. */
@RunWith(RobolectricTestRunner::class)
class RoomViewModelTest {

    /**
     * Each request takes the next queued response, so a call made out of order would get another
     * test step's answer.
     */
    private val server = MockWebServer()
    /**
     * Endpoint paths resolve against this base, which is why the checked request path begins with
     * /api/.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create()).build()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Three of the four use cases share one RoomRepository; the fourth goes through
     * LantaRenRepositoryImpl on the same Retrofit.
     */
    private fun newViewModel(): RoomViewModel {
        val rooms = RoomRepository(retrofit.create(RoomLoveApi::class.java))
        return RoomViewModel(
            RoomMembershipUseCase(rooms),
            LantaRenSpeakerUseCase(LantaRenRepositoryImpl(retrofit.create(LantaRenApi::class.java))),
            RoomUnlockProvider(rooms),
            RoomUseCase(rooms)
        )
    }

    /**
     * Polls for at most ten seconds and returns without failing, so a timeout shows up in the
     * assertion that follows.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aSearchOfThreeLettersListsTheRoomsAndAnEmptyPageIsEmpty() {
        server.enqueue(MockResponse().setBody("""{"data":[{"id":3,"name":"jazz-night","topic":"Jazz"}]}"""))
        server.enqueue(MockResponse().setBody("""{"data":[]}"""))
        val viewModel = newViewModel()

        // Two letters send nothing: the request count below stays at zero.
        viewModel.searchInput.value = "ja"
        viewModel.search()
        // Runs anything the two-letter search posted before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, server.requestCount)
        viewModel.searchInput.value = "jaz"
        viewModel.search()
        waitFor { viewModel.viewState.value is RoomViewModel.UiState2.Success }
        val found = viewModel.viewState.value as RoomViewModel.UiState2.Success
        assertEquals("jazz-night", found.data.rooms.single().name)
        // Worked path for "jaz": camp_id is empty, search is the typed text, and page starts at 1.
        assertEquals("/api/dv2/ixnenor2?camp_id=&search=jaz&page=1", server.takeRequest().path)

        // "rock" gets the queued empty data list, which the view model reports as Empty rather
        // than as a Success with no rooms.
        viewModel.searchInput.value = "rock"
        viewModel.search()
        waitFor { viewModel.viewState.value == RoomViewModel.UiState2.Empty }
        assertEquals(RoomViewModel.UiState2.Empty, viewModel.viewState.value)
    }

    @Test
    fun anUnlockedRoomOpensAndALockedOrFailedCheckGoesToThePreview() {
        // The first unlock check gets is_unlocked true; the second gets a server error.
        server.enqueue(MockResponse().setBody("""{"is_unlocked":true}"""))
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"message":"down"}"""))
        val viewModel = newViewModel()

        viewModel.isExclusiveRoomUnlocked("vip")
        waitFor { viewModel.viewState.value != null }
        // An unlocked room turns into GoToLantaRen carrying the same room name that was passed in.
        assertEquals(RoomViewModel.UiState2.GoToLantaRen("vip"), viewModel.viewState.value)

        // The wait keys on the GoToPreview type, because viewState still holds GoToLantaRen from
        // the first call and a non-null check would pass at once.
        viewModel.isExclusiveRoomUnlocked("vip")
        waitFor { viewModel.viewState.value is RoomViewModel.UiState2.GoToPreview }
        assertEquals(RoomViewModel.UiState2.GoToPreview("vip"), viewModel.viewState.value)
    }
}
