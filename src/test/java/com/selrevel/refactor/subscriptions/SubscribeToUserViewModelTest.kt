/*
 * Tests SubscribeToUserViewModel against a MockWebServer that replays prepared responses in order.
 * newViewModel wires the purchases, settings and profile paths to one Retrofit instance. The first
 * test answers a user request and then a product request, and checks the request paths and the
 * values the view model exposes. The second test answers with status 426 and checks that the
 * response body becomes the error dialog state and no product is set.
 */
package com.selrevel.refactor.subscriptions

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.FollowApi2
import api.endpoints.PostApi
import api.endpoints.PurchaseApi
import api.endpoints.UserApi
import api.endpoints.UserProfileApi
import app.data.purchases.PurchasesRepositoryImpl
import app.di.ProfileViewModelFactory
import app.di.PurchasesUseCase
import com.selrevel.refactor.model.repository.profile.ProfileRepositoryImpl
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.refactor.model.usecase.SettingsUseCase
import com.selrevel.ui.base.ApplicationState
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The subscribe screen's data: the creator and the subscription product load; an outdated app gets the upgrade notice. */
@RunWith(RobolectricTestRunner::class)
class SubscribeToUserViewModelTest {

    /**
     * Serves the enqueued responses in the order requests arrive, and records each request for
     * takeRequest.
     */
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<ApplicationState>()
    /**
     * The base path is /api/, so the paths checked below include that prefix.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create()).build()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Builds a fresh view model per test; the purchases and settings use cases share one user
     * repository.
     */
    private fun newViewModel(): SubscribeToUserViewModel {
        val users = UserRepositoryImpl(app, retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), ApplicationState.instance.preferences)
        return SubscribeToUserViewModel(
            PurchasesUseCase(PurchasesRepositoryImpl(retrofit.create(PurchaseApi::class.java)), users),
            SettingsUseCase(users),
            ProfileViewModelFactory(
                ProfileRepositoryImpl(retrofit.create(UserProfileApi::class.java), retrofit.create(FollowApi2::class.java), retrofit.create(PostApi::class.java))
            )
        )
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theCreatorAndTheSubscriptionLoad() {
        // The user response comes first in the queue because getUserById is called before
        // getSubscription.
        server.enqueue(MockResponse().setBody("""{"data":{"id":7,"type":"user","attributes":{"id":7,"name":"bob"}},"included":{}}"""))
        server.enqueue(MockResponse().setBody("""{"data":[{"id":3,"type":"product","attributes":{"name":"sub_bob","type":"subscription","price":"4.99","quantity":"1"}}]}"""))
        val viewModel = newViewModel()

        viewModel.getUserById(7)
        waitFor { viewModel.userLiveData.value != null }
        // takeRequest returns the earliest request not yet taken, so this is the user lookup.
        assertEquals("/api/users/7", server.takeRequest().path)
        viewModel.getSubscription(7)
        waitFor { viewModel.priceLiveData.value != null }
        // The user id goes into the user_id query parameter of the product request.
        assertEquals("/api/products/subscription?user_id=7", server.takeRequest().path)

        assertEquals("bob", viewModel.userLiveData.value!!.attributes.userName)
        assertEquals("sub_bob", viewModel.productLiveData.value!!.data.first().attributes.name)
        assertEquals("4.99", viewModel.priceLiveData.value)
        // The quantity is taken from the product's attributes, "1" here.
        assertEquals("1", viewModel.quantity)
    }

    @Test
    fun anOutdatedAppIsAskedToUpgrade() {
        // The body's title, text and cta fields map one to one onto the notice checked below.
        server.enqueue(MockResponse().setResponseCode(426).setBody("""{"title":"Update","text":"Get the new version","cta":"Update now"}"""))
        val viewModel = newViewModel()

        viewModel.getSubscription(7)
        waitFor { viewModel.errorDialogState.value != null }
        val notice = viewModel.errorDialogState.value!!
        assertEquals("Update", notice.title)
        assertEquals("Get the new version", notice.text)
        assertEquals("Update now", notice.cta)
        // On this error response no product is exposed, only the notice.
        assertEquals(null, viewModel.productLiveData.value)
    }
}
