/*
 * Runs UserRepositoryImpl.login twice against the backend, built through testUserRepository: first
 * with a wrong password, then with the right one. It then inspects the TokenStore and
 * AppPreferences that login writes to. The settings object is passed into the repository, so the
 * test reads the very instance the repository writes. The failing login runs first, so the absence
 * of a token is checked before any token exists.
 */
package com.selrevel.refactor.model.repository.selrevel.user

import androidx.test.core.app.ApplicationProvider
import app.messaging.AppPreferences
import app.network.prefs.TokenStore
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** Login: the right password stores the tokens and the user; a wrong one gives an error and stores nothing. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryImplLoginTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun rightPasswordStoresTheTokenWrongPasswordGivesTheError() {
        // A separate TokenStore on the same application context. The asserts rely on it seeing the
        // token saved during login.
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val settings = AppPreferences(ApplicationProvider.getApplicationContext())
        val repository = testUserRepository(backend.baseUrl(), settings)
        // The account is created after the repository is built, which is fine because nothing is
        // sent until login.
        backend.addAccount("Ann", "ann@example.test", "secret")

        val wrong = runBlocking { repository.login("ann@example.test", "nope") }
        assertEquals(ApiResource.Status.ERROR, wrong.status)
        assertFalse(tokens.hasLoginToken)

        val right = runBlocking { repository.login("ann@example.test", "secret") }
        assertEquals(ApiResource.Status.SUCCESS, right.status)
        // The access token from the response body is the one that ends up stored.
        assertEquals(right.data!!.data.accessToken, tokens.loginToken)
        assertEquals("ann@example.test", settings.user.attributes.email)
        // The password is stored in a form that matchesPassword checks against the plain text.
        assertTrue(settings.matchesPassword("secret"))
        // The stored token opens the user's own calls.
        assertTrue(runBlocking { repository.getEmailValidationStatus() }.data!!.isVerified)
    }
}
