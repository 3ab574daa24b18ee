/*
 * Checks the username update view model against a running BackendStandIn. Two accounts are added,
 * and the first logs in through the test user repository. Two fresh view models then each try one
 * name. The one asking for the second account's name must end in a failure state carrying the
 * server's message. The other must succeed, and the backend must then hold the new name.
 */
package com.selrevel.refactor.selrevel.username

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.di.UserStore
import app.messaging.AppPreferences
import app.username.listeners.UsernameUpdateState
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Username change: a free name is taken over, a name another user has is refused with the server's reason. */
@RunWith(RobolectricTestRunner::class)
class UpdateUsernameViewModelTest {

    /**
     * JUnit builds a new test instance for each test method, so each test starts its own backend
     * here and tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aFreeNameIsSavedAndATakenOneRefused() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val repository = testUserRepository(backend.baseUrl())
        // runBlocking makes the login complete before either view model sends an update.
        runBlocking { repository.login("ann@example.test", "secret") }
        val preferences = AppPreferences(ApplicationProvider.getApplicationContext())

        // Each attempt gets its own view model. awaitValue returns on the first non-null state, so
        // a reused view model would hand back the refusal again.
        val taken = UpdateUsernameViewModel(UserStore(repository), preferences)
        taken.updateUsername("bob")
        val refused = awaitValue(taken.state)
        assertTrue(refused is UsernameUpdateState.OnFailedToUpdateUsername)
        assertTrue((refused as UsernameUpdateState.OnFailedToUpdateUsername).message!!.contains("already been taken"))

        val free = UpdateUsernameViewModel(UserStore(repository), preferences)
        free.updateUsername("ann_new")
        assertEquals(UsernameUpdateState.SuccessState, awaitValue(free.state))
        assertEquals("ann_new", backend.name("ann@example.test"))
    }

    /**
     * Polls in 10 ms rounds for up to ten seconds, about 1000 rounds. Each round idles the main
     * looper so posted LiveData updates are delivered. It returns null on timeout, and the
     * assertions then fail.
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
