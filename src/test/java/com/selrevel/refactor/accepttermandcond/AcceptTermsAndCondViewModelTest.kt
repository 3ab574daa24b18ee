/*
 * Builds the terms view model by hand over Retrofit calls to BackendStandIn. A login through
 * AuthApi yields an access token that is saved into TokenStore, the same store handed to
 * ApiHeaderInterceptor. The test asks for the terms status and expects it not accepted, then
 * accepts the terms and checks both the LiveData answer and the flag in TokenStore. awaitValue
 * bridges the asynchronous answers by pumping the main looper.
 */
package com.selrevel.refactor.accepttermandcond

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.TermsApi
import app.core.feature.domain.usecase.AcceptTermsAndCondUseCase
import app.core.feature.domain.usecase.GetStatusTermsAndCondUseCase
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.accepttermsandcond.AcceptTermsAndCondRepositoryImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The terms check: a new account has not accepted the terms; accepting them stores the flag. */
@RunWith(RobolectricTestRunner::class)
class AcceptTermsAndCondViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun acceptingTheTermsIsStored() {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        val login = runBlocking {
            retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
        }
        // body()!! fails the test if login answered with an error, and the token is saved before
        // any terms call is made.
        tokens.saveLoginToken(login.body()!!.data.accessToken)
        val repository = AcceptTermsAndCondRepositoryImpl(retrofit.create(TermsApi::class.java))
        val viewModel = AcceptTermsAndCondViewModel(
            tokens, AcceptTermsAndCondUseCase(repository), GetStatusTermsAndCondUseCase(repository)
        )

        viewModel.getStatusToS()
        // A newly added account starts with the terms not accepted.
        assertFalse(awaitValue(viewModel.termsAndCondResponseLiveData)!!.data.accepted)

        viewModel.acceptToS()
        // The LiveData answer gives true, and isTosAccepted shows the flag was also kept in
        // TokenStore.
        assertTrue(awaitValue(viewModel.acceptedStatusLiveData)!!)
        assertTrue(tokens.isTosAccepted)
    }

    /** Runs the main looper until the request's answer has been posted, for at most 5 s. */
    private fun <T> awaitValue(data: LiveData<T>): T? {
        // Polls until the LiveData holds any non-null value or 10,000 ms pass, idling the main
        // looper every 10 ms so posted values arrive. It then returns the value, which is null on
        // timeout, so the callers' !! fails.
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
    }
}
