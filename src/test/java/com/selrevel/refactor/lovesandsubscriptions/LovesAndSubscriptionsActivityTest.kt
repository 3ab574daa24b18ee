/*
 * Runs the loves and subscriptions screen under Robolectric against a running backend. Each test
 * seeds accounts and content, then signs in through the real AuthApi over Retrofit. It then builds
 * the activity and inspects its fragments. signIn stores the access token and the user before the
 * activity is built, so they are in place when the screen first loads. await runs main-looper
 * tasks between checks for up to three seconds and returns quietly on timeout, so the assertion
 * that follows is what reports a stall.
 */
package com.selrevel.refactor.lovesandsubscriptions

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.network.prefs.TokenStore
import com.google.gson.Gson
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment
import com.selrevel.refactor.lovesandsubscriptions.lovestab.campaigns.CampaignFragment
import com.selrevel.refactor.lovesandsubscriptions.subscriptionstab.SubscriptionFragment
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The loves screen lists the love packs that the backend sells and the store describes; buying one ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class LovesAndSubscriptionsActivityTest {

    /**
     * A new test instance per method means each test gets its own backend, stopped in tearDown.
     */
    private val backend = BackendStandIn().start()
    /**
     * The Robolectric application cast to ApplicationState: signIn writes its preferences, and the
     * activity intents are built from it.
     */
    private val app = ApplicationProvider.getApplicationContext<ApplicationState>()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theLovePacksShowAndABuyEndsUnpaid() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // The price "1.99" matches the later expected local price of 1,990,000 micros, that is
        // 1.99 × 1,000,000.
        backend.addLovePack("hearts_100", "100 loves", "1.99", 100)
        signIn("ann@example.test", "secret")

        val activity = Robolectric.buildActivity(
            LovesAndSubscriptionsActivity::class.java, LovesAndSubscriptionsActivity.createIntent(app)
        ).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LovesFragment>().single()
        // One laid-out child means the single pack seeded above has been bound.
        await { fragment.binding.recyclerView.childCount == 1 }
        val pack = fragment.binding.recyclerView.getChildAt(0)
        assertEquals("100 loves", pack.findViewById<TextView>(com.selrevel.R.id.loveItemName).text.toString())

        // The pack goes to the store's billing flow, which ends unpaid: nothing is bought, the counts stay and the screen stays open.
        pack.performClick()
        // Runs the work the click posted before the unchanged state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1990000L, fragment.lovesTabViewModel.localPriceMicros)
        assertFalse(activity.isFinishing)
        assertEquals("0", fragment.lovesAndSubsViewModel.lovesCountText.value)
    }

    @Test
    fun theSubscriptionsTabSuggestsCreators() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        signIn("ann@example.test", "secret")

        val activity = Robolectric.buildActivity(
            LovesAndSubscriptionsActivity::class.java, LovesAndSubscriptionsActivity.createIntent(app, navigateSubscription = true)
        ).setup().get()
        // With navigateSubscription the subscriptions fragment may be added only after setup, so
        // the test waits for it; otherwise single() would throw on zero matches.
        await { activity.supportFragmentManager.fragments.any { it is SubscriptionFragment } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().single()
        // The signed-in account and one other exist, so the suggestion list should hold exactly
        // that other account.
        await { fragment.binding.itemList.childCount == 1 }
        assertEquals("Bob", fragment.binding.itemList.getChildAt(0).findViewById<TextView>(com.selrevel.R.id.username).text.toString())
        // Ann subscribes to no one, so neither the Android nor the other-platforms section shows.
        assertEquals(View.GONE, fragment.binding.rootContainer.visibility)
        assertEquals(View.GONE, fragment.binding.footerContainer.visibility)
    }

    @Test
    fun aSubscriptionRowShowsTheCreatorsNameAndUsername() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        signIn("ann@example.test", "secret")

        val activity = Robolectric.buildActivity(
            LovesAndSubscriptionsActivity::class.java, LovesAndSubscriptionsActivity.createIntent(app, navigateSubscription = true)
        ).setup().get()
        // The test also waits for the view, because binding is read right after.
        await { activity.supportFragmentManager.fragments.any { it is SubscriptionFragment && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().single()
        // Billing answers unpaid here, so the backend lists no subscription: one is given as the API sends it.
        val subscription = Gson().fromJson(
            """{"type": "subscription", "id": 1, "attributes": {"subscription_end": "2030-01-31 00:00:00", "is_renewable": true,
               "user": {"type": "user", "id": 2, "attributes": {"name": "bob", "realname": "Bob Brown"}},
               "product": {"type": "product", "id": 1, "attributes": {"platform": "android", "price": "4.99"}}}}""",
            UserSubscriptionResponse::class.java
        )
        // LiveData setValue notifies active observers synchronously on the main thread, which is
        // why the header row is read next with no looper idling.
        fragment.viewModel.userSubscriptions.value = arrayListOf(subscription)

        val row = fragment.binding.headerRow.getChildAt(0)
        assertEquals("Bob Brown", row.findViewById<TextView>(com.selrevel.R.id.name).text.toString())
        assertEquals("bob", row.findViewById<TextView>(com.selrevel.R.id.username).text.toString())
    }

    @Test
    fun theStoresBannerShowsTheCampaigns() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addCampaign("Spring loves", "https://cdn.example.test/spring.png")
        backend.addCampaign("Summer loves", "https://cdn.example.test/summer.png")
        signIn("ann@example.test", "secret")

        val activity = Robolectric.buildActivity(
            LovesAndSubscriptionsActivity::class.java, LovesAndSubscriptionsActivity.createIntent(app)
        ).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LovesFragment>().single()
        // A local function so that each call re-reads the child fragments, which the pager adds
        // only as pages get views.
        fun banner() = fragment.childFragmentManager.fragments.filterIsInstance<CampaignFragment>()
        await { banner().any { it.view != null } }

        // Two campaigns were seeded, so the adapter reports two pages, even though only the
        // current page may have a view.
        assertEquals(2, fragment.binding.viewPager.adapter!!.itemCount)
        val shown = banner().first { it.view != null }
        // The page on screen is the first campaign, and its image URL travels as the "param1"
        // argument.
        assertEquals("https://cdn.example.test/spring.png", shown.requireArguments().getString("param1"))
        assertEquals(View.VISIBLE, shown.binding.campaignImage.visibility)
    }

    /**
     * runBlocking makes the suspend login call synchronous. body() is forced non-null, so a failed
     * login ends the test with a NullPointerException.
     */
    private fun signIn(email: String, password: String) = runBlocking {
        val auth = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApi::class.java)
        val login = auth.login(LoginCredentials(email, password)).body()!!
        TokenStore(app).saveLoginToken(login.data.accessToken)
        app.preferences.setUser(login.included.user)
    }

    /**
     * done() is checked first, so a condition that is already true costs no idling. The sleep
     * gives background threads time to post their results to the main looper.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 3000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
