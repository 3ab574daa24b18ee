/*
 * Runs PreviewRoomViewModel against two queued answers: a full room and a 404. The view model
 * combines the chat use case, which fetches the room, with an unlock provider, and both sit on one
 * Retrofit instance pointed at the mock server. preview asks for jazz-night and pumps the main
 * looper while the state is Loading, for up to ten seconds. The first call must give Success with
 * the room's topic and the expected path, and the second must give Error.
 */
package com.selrevel.refactor.ixnenor.preview

import android.os.Looper
import api.endpoints.LantaRenApi
import api.endpoints.RoomLoveApi
import app.di.LantaRenChatUseCase
import app.di.RoomUnlockProvider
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

/** A room's preview shows its name and topic; a room that is gone is an error. */
@RunWith(RobolectricTestRunner::class)
class PreviewRoomViewModelTest {

    private val server = MockWebServer()
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create()).build()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Returns the state as soon as it stops being Loading, or after the deadline.
     */
    private fun preview(viewModel: PreviewRoomViewModel): PreviewRoomViewModel.UiState2? {
        viewModel.getPreviewRoom("jazz-night")
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value == PreviewRoomViewModel.UiState2.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.uiState.value
    }

    @Test
    fun thePreviewLoadsAndAMissingRoomIsAnError() {
        // The body carries every field the preview reads: users, counts, unlock flag and required
        // loves.
        server.enqueue(MockResponse().setBody("""{"data":{"id":3,"name":"jazz-night","topic":"Jazz","users":[],"users_count":0,"is_unlocked":false,"required_loves":10}}"""))
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message":"room not found"}"""))
        val viewModel = PreviewRoomViewModel(
            LantaRenChatUseCase(LantaRenRepositoryImpl(retrofit.create(LantaRenApi::class.java))),
            RoomUnlockProvider(RoomRepository(retrofit.create(RoomLoveApi::class.java)))
        )

        val shown = preview(viewModel) as PreviewRoomViewModel.UiState2.Success
        // The outer data is the Success payload and the inner data is the room object from the
        // JSON's data key.
        assertEquals("Jazz", shown.data.data.topic)
        // The room name is the last path segment under dv2/ixnenor2.
        assertEquals("/api/dv2/ixnenor2/jazz-night", server.takeRequest().path)
        // The second call gets the 404 and has to end as Error rather than stay Loading.
        assertEquals(true, preview(viewModel) is PreviewRoomViewModel.UiState2.Error)
    }
}
