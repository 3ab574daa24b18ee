/*
 * Checks the subscribers screen's view model with both local storage and the network. Subscriber
 * ids come from an in-memory Room database seeded here, and the subscriptions database is left
 * empty. The subscribers page comes from the in-process backend through a logged-in Retrofit. The
 * test starts the database read and the page request, then polls until both results have arrived.
 */
package com.selrevel.refactor.subscribers

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.SubscribersApi
import app.chat.dao.IdsApi
import app.chat.model.SubscribersModel
import app.chat.usecase.SubscribersUseCase
import app.chat.usecase.SubscriptionsUseCase
import app.data.subscribers.UserSubscribersRepositoryImpl
import app.di.UserSubscribersViewModelFactory
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.chat.data.SubscribersAndSubscriptionsRepository
import com.selrevel.chat.data.SubscribersDatabase
import com.selrevel.chat.data.SubscriptionsDatabase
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

/** The subscribers screen reads the stored subscriber ids and loads a user's subscribers page. */
@RunWith(RobolectricTestRunner::class)
class SubscribersAndSubscriptionsViewModelTest {

    /**
     * Started per test instance and stopped in tearDown.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun readsStoredIdsAndLoadsTheSubscribersPage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tokens = TokenStore(context)
        // The header interceptor reads the same TokenStore the login below writes to, so later
        // requests carry the token.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }
        // In-memory, so nothing persists between tests; allowMainThreadQueries lets the test's
        // main-thread reads run instead of throwing.
        val subscribers = Room.inMemoryDatabaseBuilder(context, SubscribersDatabase::class.java).allowMainThreadQueries().build()
        // Seeds a single subscriber id, 7, which the view model should read back.
        runBlocking { subscribers.subscribersDao().insert(SubscribersModel(7)) }
        val ids = SubscribersAndSubscriptionsRepository(retrofit.create(IdsApi::class.java), subscribers,
            Room.inMemoryDatabaseBuilder(context, SubscriptionsDatabase::class.java).allowMainThreadQueries().build())
        val viewModel = SubscribersAndSubscriptionsViewModel(
            UserSubscribersViewModelFactory(UserSubscribersRepositoryImpl(retrofit.create(SubscribersApi::class.java))),
            SubscribersUseCase(ids), SubscriptionsUseCase(ids)
        )

        // Both loads run asynchronously; neither waits for the other.
        viewModel.getSubscribersFromDb()
        viewModel.getUserSubscribers(1, 1, 20)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper every 10 ms, until the page has
        // arrived and the ids are filled.
        while ((viewModel.usersLiveData.value == null || viewModel.followerIds.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(setOf(7), viewModel.followerIds)
        // With an empty subscriptions table the set is empty, not null.
        assertEquals(emptySet<Int>(), viewModel.subscriptionIds)
        // The account has no subscribers on the backend, so the page arrives but holds no entries.
        assertEquals(0, viewModel.usersLiveData.value!!.size)
    }
}
