/*
 * Checks that SettingsViewModel.logOut ends the session on the backend: the first call reports
 * true, and a second one with the same now-dead token reports false. The view model gets a
 * TokenStore, a SettingsUseCase on the logged-in user repository and chat actions backed by an
 * in-memory Room database. awaitValue pumps the main looper until the returned LiveData holds a
 * value.
 */
package com.selrevel.refactor.selrevel.settings

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.dao.ChatApi
import app.chat.usecase.ChatRepositoryActions
import app.network.prefs.TokenStore
import com.selrevel.chat.data.ChatDatabase
import com.selrevel.chat.data.ChatRepository
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.model.usecase.SettingsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Settings: logging out signs the session out on the backend, whose token then opens nothing. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    private val backend = BackendStandIn().start()
    /**
     * Main-thread queries plus executors that run each task inline make every chat database call
     * finish on the calling thread, so no database thread is left running when the test ends.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()

    @After
    fun tearDown() {
        // The database is closed before the backend stops. Both are fresh for each test because
        // JUnit builds a new instance per test.
        database.close()
        backend.stop()
    }

    @Test
    fun logOutEndsTheSession() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val repository = testUserRepository(backend.baseUrl())
        // This login saves the session whose logout is tested, and it must finish before the view
        // model is built.
        runBlocking { repository.login("ann@example.test", "secret") }
        val chat = ChatRepositoryActions(ChatRepository(testRetrofit(backend.baseUrl()).create(ChatApi::class.java), database))
        val viewModel = SettingsViewModel(TokenStore(ApplicationProvider.getApplicationContext()), SettingsUseCase(repository), chat)

        // The first logout signs the live session out and is expected to yield true.
        assertEquals(true, awaitValue(viewModel.logOut()))
        // The second call runs after the first session ended, and the backend's refusal is
        // expected to yield false.
        assertEquals(false, awaitValue(viewModel.logOut()))
    }

    /**
     * Returns the first non-null value within 10 s, or null if none arrives. A null then fails the
     * assertEquals against true or false.
     */
    private fun <T> awaitValue(data: LiveData<T>): T? {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
    }
}
