/*
 * Checks that the rooms tab's view model loads a camp's rooms from the backend and reports an
 * empty state for a camp with no rooms. Each test starts its own backend. The `viewModel` helper
 * then wires a real Retrofit client to it and logs an account in. After that the test triggers a
 * load and polls `awaitState` until the model publishes its first state. The tests also check the
 * model's `page` counter, which moves on only when rooms came back.
 */
package com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms

import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.RoomLoveApi
import app.di.RoomUnlockProvider
import app.di.RoomViewModelFactory
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.room.RoomRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** A camp's rooms tab: the rooms list loads from the backend, and an empty camp shows its empty state. */
@RunWith(RobolectricTestRunner::class)
class RoomsCampViewModelTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets a freshly started
     * backend with no accounts, camps or rooms.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Builds the model on the same network stack the app uses, so the request goes to the backend
     * with a real login token. The account must be added before `login`, and the token must be
     * saved before any room request, because the header interceptor reads it from `tokens`.
     */
    private fun viewModel(): RoomsCampViewModel = runBlocking {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        // The base URL comes from a system property the started backend sets; the `!!` fails fast
        // if it is missing.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
        // `body()!!` throws if the login was refused, so a broken login fails here rather than as
        // an empty room list later.
        tokens.saveLoginToken(login.body()!!.data.accessToken)
        val repository = RoomRepository(retrofit.create(RoomLoveApi::class.java))
        RoomsCampViewModel(RoomViewModelFactory(repository), RoomUnlockProvider(repository))
    }

    /**
     * Polls for the model's first non-null state, up to 500 rounds of 20 ms. That is about 10
     * seconds before failing with "no state". Each round first runs the main looper's queued
     * tasks, so results posted to the main thread get delivered.
     */
    private fun awaitState(model: RoomsCampViewModel): RoomsCampViewModel.UiState2 {
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            model.getState().value?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no state")
    }

    @Test
    fun loadsTheCampsRoomsAndAdvancesThePage() {
        backend.addRoom("7", "Morning talk")
        backend.addRoom("8", "Elsewhere")
        val model = viewModel()

        // Only the room filed under "7" belongs to camp 7; the room under "8" must not appear in
        // the result.
        model.getRoomsByCamp(true, 7, RoomsCampViewModel.EMPTY_STATE_FANS)

        val state = awaitState(model) as RoomsCampViewModel.UiState2.Success
        assertEquals(listOf("Morning talk"), state.response.rooms.map { it.name })
        // One page of rooms was delivered, so the page counter moved from 1 to 2.
        assertEquals(2, model.page)
    }

    @Test
    fun anEmptyCampShowsItsEmptyState() {
        val model = viewModel()

        // Camp 9 has no rooms, so the model reports the empty state that `EMPTY_STATE_VIP`
        // selects.
        model.getRoomsByCamp(true, 9, RoomsCampViewModel.EMPTY_STATE_VIP)

        assertEquals(RoomsCampViewModel.UiState2.EmptyUnlock, awaitState(model))
        // Nothing was loaded, so the page counter stays at its starting value of 1.
        assertEquals(1, model.page)
    }
}
