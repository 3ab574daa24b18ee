/*
 * Runs a viewer's full path from the stream feed to a live stream page against an in-process
 * backend. Setup creates a broadcaster with a live stream and two earlier comments, then logs the
 * viewer in. The test taps the first feed row, builds the activity started by that tap and waits
 * for the pager page to resume. It then reads the comments list through the page's data binding.
 */
package com.selrevel.refactor.stream.fragments

import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.databinding.GuidelineFormBinding
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.stream.pager.StreamFeedAdapter
import com.selrevel.R
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.stream.activities.LandingStreamActivity
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** A viewer who opens a live stream from the feed sees the comments sent before they came in. */
@RunWith(RobolectricTestRunner::class)
class ViewPagerStreamViewItemFragmentTest {

    /**
     * Started when the test instance is built; each test gets its own instance, so each gets a
     * fresh backend.
     */
    private val backend = BackendStandIn().start()

    @Before
    fun logIn() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // The first account starts the stream; the second account watches it.
        backend.startLivestream("ann@example.test", "Morning run")
        // Both comments target livestream id 1. The test expects them on the opened stream's page,
        // so this id has to match the stream started above.
        backend.commentOnLivestream("ann@example.test", 1, "Starting now")
        backend.commentOnLivestream("ann@example.test", 1, "Halfway there")
        // The token is kept in the application context's TokenStore, so the login persists for the
        // screens started below.
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val auth = Retrofit.Builder().baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        // The viewer logs in as the second account; the !! calls fail setup if the login returns
        // no body.
        runBlocking { tokens.saveLoginToken(auth.login(LoginCredentials("bob@example.test", "secret")).body()!!.data.accessToken) }
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms between checks. On
     * timeout it returns, and the next assertion fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun earlierCommentsShowWhenTheStreamOpens() {
        val landing = Robolectric.buildActivity(LandingStreamActivity::class.java).setup().get()
        val feed = landing.supportFragmentManager.findFragmentById(R.id.streams_feed_container) as StreamsFeedFragment
        // The feed loads asynchronously; the first row has to be bound before it can be tapped.
        idleUntil { feed.binding.itemList.findViewHolderForAdapterPosition(0) != null }
        (feed.binding.itemList.findViewHolderForAdapterPosition(0) as StreamFeedAdapter.StreamFeedViewHolder)
            .binding.leftLayout.performClick()
        // Robolectric records started activities instead of launching them, so the intent recorded
        // by the tap is used to build the stream activity.
        val activity = Robolectric.buildActivity(ScrollStreamsActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        val scroll = activity.supportFragmentManager.fragments.filterIsInstance<ScrollStreamFragment>().single()
        // Waits until the pager has created and resumed the page for the opened stream.
        idleUntil { scroll.childFragmentManager.fragments.any { it is ViewPagerStreamViewItemFragment && it.isResumed } }
        val page = scroll.childFragmentManager.fragments.filterIsInstance<ViewPagerStreamViewItemFragment>().single()
        val comments = DataBindingUtil.getBinding<GuidelineFormBinding>(page.requireView())!!.sectionTwo.comments

        // Waits for both comments in the adapter and a laid-out second row, because
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        idleUntil { comments.adapter!!.itemCount == 2 && comments.findViewHolderForAdapterPosition(1) != null }
        val shown = (0..1).map { comments.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.live_comment_comment).text.toString() }
        // The list shows the newest comment first, the reverse of the order they were sent.
        assertEquals(listOf("Halfway there", "Starting now"), shown)
        // The author's name is shown with an @ prefix.
        assertEquals("@Ann", comments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.live_comment_name).text.toString())
    }
}
