/*
 * Runs the subscribe flow from a creator's profile to the purchase attempt. After three accounts
 * are added and a price is set for the third, the test signs in as the first. It opens the landing
 * container on the third account's profile, taps its subscribe button and builds the recorded
 * subscribe activity. It then waits for the user and product loads and taps subscribe. The test
 * checks that a failure dialog appears, while the button returns to its idle label and stays
 * enabled and the activity stays open.
 */
package com.selrevel.refactor.subscriptions

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.network.prefs.TokenStore
import app.profile.ProfileTabClickListener
import com.selrevel.R
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.CustomDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** From a creator's profile the subscribe screen shows the subscription's price, which the store knows from the backend; subscribing ends unpaid with the failure notice. */
@RunWith(RobolectricTestRunner::class)
class SubscribeToUserActivityTest {

    private val backend = BackendStandIn().start()
    /**
     * The application is cast to ApplicationState so signIn can store the user in its preferences.
     */
    private val app = ApplicationProvider.getApplicationContext<ApplicationState>()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theSubscriptionShowsAndSubscribingEndsUnpaid() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cy", "cy@example.test", "secret")
        // The backend sells Cy's subscription, so the store knows it as well.
        backend.setSubscriptionPrice("cy@example.test", "4.99")
        // Stores both the token and the user, because the screens below read the signed-in user
        // from the app's preferences.
        signIn("ann@example.test", "secret")

        // Cy's profile: its subscribe prompt (the posts tab's, ProfilePostsListener, taps buttonSubscribe) opens the subscribe screen.
        val landing = Robolectric.buildActivity(
            LandingContainer::class.java,
            Intent(app, LandingContainer::class.java).putExtra("to_profile", true).putExtra("user_id", 3)
        ).setup().get()
        // Waits until the profile has loaded far enough to install its tab click listener on the
        // subscribe button, so the tap below reaches the subscribe prompt.
        await { profile(landing)?.let { shadowOf(it.binding.buttonSubscribe).onClickListener is ProfileTabClickListener } == true }
        profile(landing)!!.binding.buttonSubscribe.performClick()
        // The screen is started for a result, so the recorded intent comes from
        // nextStartedActivityForResult.
        val started = shadowOf(landing).nextStartedActivityForResult.intent
        assertEquals(SubscribeToUserActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(SubscribeToUserActivity::class.java, started).setup().get()
        // the user (the name under the button) and the subscription (price, store product) load by separate requests
        await { activity.viewModel.purchaseLiveData.value != null && activity.binding.countText.text.toString() == app.getString(R.string.username_subscription, "Cy") }
        // The button label embeds the price set on the backend above.
        assertEquals(app.getString(R.string.subscribe_price, "4.99"), activity.binding.subscribeButton.text.toString())
        assertEquals(app.getString(R.string.username_subscription, "Cy"), activity.binding.countText.text.toString())

        activity.binding.subscribeButton.performClick()
        // The dialog is added asynchronously after the tap, so the wait polls the fragment list.
        await { activity.supportFragmentManager.fragments.any { it is CustomDialog } }
        val notice = activity.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().single()
        assertEquals(app.getString(R.string.subscription_failed), notice.title)
        // After the failure the button returns to its plain label and stays enabled, so the user
        // can try again.
        assertEquals(app.getString(R.string.subscribe), activity.binding.subscribeButton.text.toString())
        assertTrue(activity.binding.subscribeButton.isEnabled)
        assertFalse(activity.isFinishing)
    }

    /**
     * Walks two levels of primary navigation fragments; it returns null until the profile fragment
     * is the one shown.
     */
    private fun profile(activity: LandingContainer) =
        activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment

    private fun signIn(email: String, password: String) = runBlocking {
        // No header interceptor is needed here, because only the login request runs through this
        // instance.
        val auth = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApi::class.java)
        val login = auth.login(LoginCredentials(email, password)).body()!!
        TokenStore(app).saveLoginToken(login.data.accessToken)
        // The user record comes from the login response's included section.
        app.preferences.setUser(login.included.user)
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms between checks; on
     * timeout it returns and the next assertion fails.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
