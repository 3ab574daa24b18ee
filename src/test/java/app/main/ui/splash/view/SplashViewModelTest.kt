/*
 * Signs a user in against a local backend and builds SplashViewModel twice. The first account is
 * verified; the second read follows a backend change. The e-mail flag is posted asynchronously and
 * is waited for by running the main looper. The skip flag is read directly once that value is
 * there.
 */
package app.main.ui.splash.view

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

/** The splash reads the signed-in user's e-mail verification once: verified, or unverified with days left to skip. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    /**
     * The backend starts as each test instance is created and is stopped in tearDown, so each test
     * gets its own accounts.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun readsWhetherTheEmailIsVerifiedAndWhetherItCanBeSkipped() {
        val useCase = signedIn("ann@example.test")
        val verified = SplashViewModel(useCase)
        assertEquals(true, awaitValue(verified.emailVerified))
        // This is read without waiting, so it relies on the skip flag being set by the time
        // emailVerified is posted.
        assertEquals(false, verified.canSkipEmailVerification.value)

        backend.setEmailVerified("ann@example.test", false)
        // The same use case and signed-in session are kept, so only the backend's verification
        // state differs between the two view models.
        val unverified = SplashViewModel(useCase)
        assertEquals(false, awaitValue(unverified.emailVerified))
        assertEquals(true, unverified.canSkipEmailVerification.value)
    }

    private fun signedIn(email: String): SettingsUseCase {
        val repository = testUserRepository(backend.baseUrl())
        backend.addAccount("Ann", email, "secret")
        // The login is blocking, so the repository is signed in before the use case wraps it.
        runBlocking { repository.login(email, "secret") }
        return SettingsUseCase(repository)
    }

    /** Runs the main looper until the answer has been posted, for at most 5 s. */
    private fun <T> awaitValue(data: LiveData<T>): T? {
        // The deadline uses the wall clock, so it covers both the looper idles and the sleeps. On
        // timeout the method returns null and the assertion fails instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            // Idling runs the tasks already posted to the main looper; the sleep gives background
            // work time to post the answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
    }
}
