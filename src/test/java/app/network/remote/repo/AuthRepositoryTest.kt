/*
 * Runs AuthRepository against a local BackendStandIn server over a real OkHttp and Retrofit stack.
 * The base URL is read from the system property named by BackendStandIn.BASE_URL_PROPERTY once the
 * server has started. setUp registers one account after building the client, and tearDown stops
 * the server after every test. The ApiHeaderInterceptor is given the TokenStore, and the login
 * token is saved there before the terms call that follows.
 */
package app.network.remote.repo

import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.TermsApi
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** Login on the start path: the auth repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {

    private val backend = BackendStandIn()
    private lateinit var tokens: TokenStore
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // The server starts first, because the base URL property is read below to build Retrofit.
        backend.start()
        tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", ""))
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun loginGivesTheTokensAndTheUserAndTheTokenOpensTheTerms() = runBlocking {
        val repository = AuthRepository(retrofit.create(AuthApi::class.java))

        // getResult runs the login call and wraps its response in an ApiResource that carries a
        // status, data, code and message.
        val result = repository.getResult {
            repository.authApiService.login(LoginCredentials("ann@example.test", "secret"))
        }

        assertEquals(ApiResource.Status.SUCCESS, result.status)
        assertEquals("ann@example.test", result.data!!.included.user.attributes.email)
        // The access token from the login body goes into the same TokenStore the interceptor
        // holds, before the terms request is made.
        tokens.saveLoginToken(result.data!!.data.accessToken)
        val terms = retrofit.create(TermsApi::class.java).getAcceptedTerms()
        // A newly added account has not yet accepted the terms.
        assertFalse(terms.body()!!.data.accepted)
    }

    @Test
    fun aWrongPasswordIsAn422WhoseServerMessageIsShown() = runBlocking {
        val repository = AuthRepository(retrofit.create(AuthApi::class.java))

        val result = repository.getResult {
            repository.authApiService.login(LoginCredentials("ann@example.test", "wrong"))
        }

        assertEquals(ApiResource.Status.ERROR, result.status)
        // A wrong password produces HTTP 422 as an ERROR resource, and formatErrorMessage turns
        // the raw message into the server's text.
        assertEquals(422, result.code)
        assertEquals(
            "These credentials do not match our records.",
            ApiResource.formatErrorMessage(result.message!!)
        )
    }
}
