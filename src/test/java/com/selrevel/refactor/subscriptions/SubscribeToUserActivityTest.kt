package com.selrevel.refactor.subscriptions

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.network.prefs.TokenStore
import com.android.billingclient.api.BillingClient
import com.selrevel.R
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.CustomDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The subscribe screen shows the creator's subscription price; subscribing ends unpaid with the failure notice. */
@RunWith(RobolectricTestRunner::class)
class SubscribeToUserActivityTest {

    private val backend = BackendStandIn().start()
    private val app = ApplicationProvider.getApplicationContext<ApplicationState>()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theSubscriptionShowsAndSubscribingEndsUnpaid() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.setSubscriptionPrice("bob@example.test", "4.99")
        BillingClient.listProduct(
            """{"productId":"sub_2","name":"Bob monthly","subscriptionOfferDetails":[{"offerIdToken":"offer-1",
                "pricingPhases":[{"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"$4.99"}]}]}"""
        )
        signIn("ann@example.test", "secret")

        val activity = Robolectric.buildActivity(SubscribeToUserActivity::class.java, SubscribeToUserActivity.newIntent(app, 2))
            .setup().get()
        // the user (the name under the button) and the subscription (price, store product) load by separate requests
        await { activity.viewModel.purchaseLiveData.value != null && activity.binding.countText.text.toString() == app.getString(R.string.username_subscription, "Bob") }
        assertEquals(app.getString(R.string.subscribe_price, "4.99"), activity.binding.subscribeButton.text.toString())
        assertEquals(app.getString(R.string.username_subscription, "Bob"), activity.binding.countText.text.toString())

        activity.binding.subscribeButton.performClick()
        await { activity.supportFragmentManager.fragments.any { it is CustomDialog } }
        val notice = activity.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().single()
        assertEquals(app.getString(R.string.subscription_failed), notice.title)
        assertEquals(app.getString(R.string.subscribe), activity.binding.subscribeButton.text.toString())
        assertTrue(activity.binding.subscribeButton.isEnabled)
    }

    private fun signIn(email: String, password: String) = runBlocking {
        val auth = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApi::class.java)
        val login = auth.login(LoginCredentials(email, password)).body()!!
        TokenStore(app).saveLoginToken(login.data.accessToken)
        app.preferences.setUser(login.included.user)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
