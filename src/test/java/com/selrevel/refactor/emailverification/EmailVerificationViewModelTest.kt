/*
 * Checks EmailVerificationViewModel over SettingsUseCase and a logged-in UserRepositoryImpl.
 * checkEmailValidationStatus fills in verified, email and canValidateEmail. sendEmailVerification
 * sends to the current address and turns resend off. Once newEmail is set, the next send goes to
 * that address instead. awaitMails polls the backend's list of sent mails, and awaitValue pumps
 * the main looper until a LiveData has a value.
 */
package com.selrevel.refactor.emailverification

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

/** E-mail verification: shows the unverified address, resends to it, or to a new address once one is entered. */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun showsTheStatusAndSendsTheMailToTheRightAddress() {
        // The repository only needs the base URL here; the account must exist before the login
        // below, not before this line.
        val repository = testUserRepository(backend.baseUrl())
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.setEmailVerified("ann@example.test", false)
        runBlocking { repository.login("ann@example.test", "secret") }
        val viewModel = EmailVerificationViewModel(SettingsUseCase(repository))

        viewModel.checkEmailValidationStatus()
        assertEquals(false, awaitValue(viewModel.verified))
        assertEquals("ann@example.test", viewModel.email.value)
        assertEquals(true, viewModel.canValidateEmail.value)

        viewModel.sendEmailVerification()
        // resendEnabled is read right after the call, before the looper runs, so it must already
        // be false then.
        assertEquals(false, viewModel.resendEnabled.value)
        awaitMails(1)
        viewModel.newEmail.value = "ann@new.test"
        viewModel.sendEmailVerification()
        awaitMails(2)
        // The order shows that the first mail went to the stored address and the second to
        // newEmail.
        assertEquals(listOf("ann@example.test", "ann@new.test"), backend.verificationMails())
    }

    /**
     * Waits until at least count mails are recorded or 10 s pass; it does not fail on timeout, and
     * the assertion that follows reports the result.
     */
    private fun awaitMails(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (backend.verificationMails().size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until the answer has been posted, for at most 5 s. */
    private fun <T> awaitValue(data: LiveData<T>): T? {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
    }
}
