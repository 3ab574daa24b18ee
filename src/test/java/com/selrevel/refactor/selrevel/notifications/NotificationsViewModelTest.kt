/*
 * Checks that readAllNotifications on NotificationsViewModel clears every unread notification of
 * Ann on the server. Ann gets two notifications and signs in, saving her token into the TokenStore
 * the interceptor reads. The view model is built over ProfileRepository on NotificationsApi. The
 * outcome is read from the backend's unread count, not from any view model state.
 */
package com.selrevel.refactor.selrevel.notifications

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.NotificationsApi
import app.di.NotificationsViewModelFactory
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.profile.ProfileRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The notifications screen marks every notification of the user read. */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun openingTheScreenReadsAllNotifications() {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        // Two notifications, so the unread count starts at 2 and must fall to 0.
        backend.addNotification("ann@example.test", "New follower", "Bob follows you")
        backend.addNotification("ann@example.test", "New comment", "Bob commented")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            // Saved before the view model is made so its request carries Ann's token.
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }
        val viewModel = NotificationsViewModel(
            NotificationsViewModelFactory(ProfileRepository(retrofit.create(NotificationsApi::class.java)))
        )

        viewModel.readAllNotifications()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls the server count while idling the main looper. After 10 s the loop gives up, and
        // the assertion below reports the count left.
        while (backend.unreadNotifications("ann@example.test") > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(0, backend.unreadNotifications("ann@example.test"))
    }
}
