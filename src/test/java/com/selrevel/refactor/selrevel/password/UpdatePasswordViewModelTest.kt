/*
 * Checks the password change two ways against a backend from BackendStandIn. The first test goes
 * through UpdatePasswordViewModel and then tries both passwords on a fresh login. The second
 * builds a UserRepositoryImpl on a Retrofit whose client records each request URL. It changes the
 * password and then the email, and checks that no recorded URL contains a password. awaitValue
 * idles the main looper until a LiveData holds a value or 10 s pass.
 */
package com.selrevel.refactor.selrevel.password

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.UserApi
import app.di.UserStore
import app.messaging.AppPreferences
import app.password.view.ViewState
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.refactor.model.repository.selrevel.user.changeEmailCall
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Password change: after it, the account signs in with the new password only. */
@RunWith(RobolectricTestRunner::class)
class UpdatePasswordViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theNewPasswordSignsIn() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val repository = testUserRepository(backend.baseUrl())
        // Signs the repository in before the view model uses it for the update.
        runBlocking { repository.login("ann@example.test", "secret") }

        val viewModel = UpdatePasswordViewModel(UserStore(repository), AppPreferences(ApplicationProvider.getApplicationContext()))
        viewModel.updatePassword("better-secret")
        assertEquals(ViewState.Success, awaitValue(viewModel.result))

        assertEquals(ApiResource.Status.ERROR, runBlocking { repository.login("ann@example.test", "secret") }.status)
        assertEquals(ApiResource.Status.SUCCESS, runBlocking { repository.login("ann@example.test", "better-secret") }.status)
    }

    @Test
    fun passwordsTravelInTheBodyNotTheAddress() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val addresses = mutableListOf<String>()
        val base = testRetrofit(backend.baseUrl())
        // callFactory is the OkHttpClient the test Retrofit was built with. newBuilder keeps its
        // interceptors and adds one that records each URL before sending the request on.
        val retrofit = base.newBuilder().client((base.callFactory() as OkHttpClient).newBuilder()
            .addInterceptor { addresses.add(it.request().url.toString()); it.proceed(it.request()) }.build()).build()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val repository = UserRepositoryImpl(context, retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), AppPreferences(context))
        runBlocking {
            repository.login("ann@example.test", "secret")
            assertEquals(ApiResource.Status.SUCCESS, repository.updatePassword("better-secret").status)
            // The email change passes the new password, since the old one no longer matches after
            // the update above.
            assertTrue(changeEmailCall(repository, "better-secret", "ann@new.test").isSuccessful)
        }
        // The account is found under the new email with its name unchanged.
        assertEquals("Ann", backend.name("ann@new.test"))
        // Matching on the substring secret also catches better-secret, so one check covers the old
        // and new passwords. The URL list serves as the failure message.
        assertTrue(addresses.toString(), addresses.none { "secret" in it })
    }

    private fun <T> awaitValue(data: LiveData<T>): T? {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
    }
}
