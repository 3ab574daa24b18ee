/*
 * Checks the blocked-users view model end to end against a backend from BackendStandIn. Ann and
 * Bob are registered, Ann blocks Bob, and Ann signs in. Her token goes into the TokenStore that
 * the header interceptor is given. The view model is wired through the use case and repository
 * onto BlockApi and loads the list. deleteBlockedUser is then called twice, so the second call
 * meets a block that is already gone.
 */
package com.selrevel.refactor.selrevel.blockedusers

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.BlockApi
import app.di.BlockedUsersUseCase
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.selrevel.blockedusers.BlockedUsersRepositoryImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The blocked-users screen lists the blocked accounts and unblocks one. */
@RunWith(RobolectricTestRunner::class)
class BlockedUsersViewModelTest {

    /**
     * A fresh backend starts for each test instance, and tearDown stops it so the next test starts
     * empty.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun listsAndUnblocksBlockedUsers() {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.block("ann@example.test", "bob@example.test")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            // The token is saved before the view model exists, so its later BlockApi requests go
            // out through the interceptor holding Ann's token.
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }
        val viewModel = BlockedUsersViewModel(BlockedUsersUseCase(BlockedUsersRepositoryImpl(retrofit.create(BlockApi::class.java))))

        viewModel.getBlockedUsers()
        val deadline = System.currentTimeMillis() + 10_000
        // Loading is asynchronous. The main looper is idled until the list has an entry or 10 s
        // pass, so a list still empty at the deadline fails the assertion below instead of
        // hanging.
        while (viewModel.blockedUserList.value!!.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("Bob"), viewModel.blockedUserList.value!!.map { it.attributes.userName })

        var deleted = false
        // 2 is Bob's id here: after this call the backend no longer records Ann blocking Bob.
        runBlocking { deleteBlockedUser(viewModel, 2) { deleted = true } }
        assertEquals(true, deleted)
        assertFalse(backend.blocks("ann@example.test", "bob@example.test"))

        // Unblocking someone who is not blocked is refused, and the callback is not run.
        deleted = false
        runBlocking { deleteBlockedUser(viewModel, 2) { deleted = true } }
        assertFalse(deleted)
    }
}
