/*
 * Checks that a profile with no videos shows the empty state and ends paging. The test builds a
 * Retrofit client against the backend, logs an account in, and drives UserMisabexViewModel through
 * MisabexUserProvider. The login must come first: ApiHeaderInterceptor reads the saved token from
 * TokenStore, and the user is stored in ApplicationState preferences before the repositories are
 * built. The view model's results reach LiveData through the main looper, which Robolectric runs
 * only when idled. That is why the test polls.
 */
package com.selrevel.refactor.selrevel.profile.userflickz

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.MisabexApi
import api.endpoints.UserApi
import app.di.MisabexUserProvider
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.misabex.MisabexRepository
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The profile's misabex tab: a user without videos shows the empty state, and paging stops. */
@RunWith(RobolectricTestRunner::class)
class UserMisabexViewModelTest {

    /**
     * Kotlin initializes properties in declaration order, so the backend is started before the
     * test body reads the base URL property.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun anEmptyListShowsTheEmptyStateAndEndsPaging() {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        // The !! fails the test at once if the backend's base URL property is unset.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret")).body()!!
            tokens.saveLoginToken(login.data.accessToken)
            ApplicationState.instance.preferences.setUser(login.included.user)
        }
        val users = UserRepositoryImpl(ApplicationProvider.getApplicationContext(), retrofit.create(UserApi::class.java),
            retrofit.create(AuthApi::class.java), ApplicationState.instance.preferences)
        val viewModel = UserMisabexViewModel(MisabexUserProvider(MisabexRepository(retrofit.create(MisabexApi::class.java)), users))
        // Only one account exists, so the test expects that account to have id 1.
        viewModel.profileUserId = 1

        viewModel.getMisabex()
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper every 10 ms until statusFlags is no longer "9999" or ten seconds
        // pass. On a timeout the asserts below report whatever values were left.
        while (viewModel.statusFlags.value == "9999" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(true, viewModel.emptyState.value)
        assertEquals("1000", viewModel.statusFlags.value)
        assertEquals(false, viewModel.loadingState.value)
        // A single empty answer has already moved currentPage on to 2.
        assertEquals(2, viewModel.currentPage)
        // The empty page ended paging: a further call sends nothing and its LiveData never emits.
        val next = viewModel.getMisabex()
        // Drains any posted work, so the null value shows that nothing was set, rather than not
        // yet delivered.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(next.value)
        assertEquals(2, viewModel.currentPage)
    }
}
