/*
 * Drives EmailEditViewModel through SettingsUseCase and a UserRepositoryImpl logged in against
 * BackendStandIn. The change helper builds a fresh view model for each attempt, fills in its
 * fields and calls changeEmail. awaitValue then pumps the main looper until a LiveData holds a
 * value. The first test walks through a wrong password, an address owned by another account, and
 * an accepted change. The second test watches loading before and after a request.
 */
package com.selrevel.refactor.emailedit

import android.os.Looper
import androidx.lifecycle.LiveData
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

/** E-mail change: the server's field errors become the screen's error types; a good request moves the account. */
@RunWith(RobolectricTestRunner::class)
class EmailEditViewModelTest {

    /**
     * Each test instance starts its own backend, and tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun refusalsNameTheirFieldAndTheChangeMovesTheAccount() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val repository = testUserRepository(backend.baseUrl())
        // runBlocking holds the test until the login finishes, so changeEmail runs for a logged-in
        // user.
        runBlocking { repository.login("ann@example.test", "secret") }

        // Ann's password is "secret", so "wrong" must come back as a password error while the new
        // address itself is unused.
        val wrongPassword = change(repository, "ann@new.test", "wrong")
        assertEquals(EmailEditViewModel.ErrorType.PASSWORD_INCORRECT, awaitValue(wrongPassword.errorType))
        assertEquals("The password is incorrect.", wrongPassword.passwordErrorMessage)

        assertEquals(EmailEditViewModel.ErrorType.EMAIL_TAKEN, awaitValue(change(repository, "bob@example.test", "secret").errorType))

        val good = change(repository, "ann@new.test", "secret")
        assertEquals(true, awaitValue(good.emailChanged))
        assertEquals(false, good.loading.value)
        // After the accepted change, the backend finds Ann's account under the new address.
        assertEquals("Ann", backend.name("ann@new.test"))
    }

    @Test
    fun loadingShowsWhileTheChangeIsSent() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val repository = testUserRepository(backend.baseUrl())
        runBlocking { repository.login("ann@example.test", "secret") }

        val model = change(repository, "ann@new.test", "secret")
        // loading is read right after changeEmail returns, before the looper runs, so it must
        // already be true at that point.
        assertEquals(true, model.loading.value)
        assertEquals(true, awaitValue(model.emailChanged))
        assertEquals(false, model.loading.value)
    }

    /**
     * A new view model per call keeps an error from one attempt out of the next; confirmEmail is
     * given the same value as email.
     */
    private fun change(repository: com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl, email: String, password: String) =
        EmailEditViewModel(SettingsUseCase(repository)).apply {
            this.email.value = email
            confirmEmail.value = email
            this.password.value = password
            changeEmail()
        }

    /**
     * Returns the first non-null value, or null after 10 s. A LiveData that already holds a value
     * returns at once, so this cannot wait for a later change.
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
