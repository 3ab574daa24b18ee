/*
 * Checks the live streams feed inside LandingStreamActivity. Its StreamsFeedFragment, found under
 * streams_feed_container, loads the backend's live streams into its adapter. Its Go live control
 * starts CameraStreamActivity. A row bound again after a livestream.ended event drops its live
 * sticker. Setup creates Ann, starts her Morning run stream and saves her login token before the
 * activity is built, so the feed has one stream to show. Each test polls for up to ten seconds,
 * idling the main looper between 20 ms sleeps.
 */
package com.selrevel.refactor.stream.activities

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.stream.pager.StreamFeedAdapter
import com.pusher.client.Pusher
import com.selrevel.R
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.stream.fragments.StreamsFeedFragment
import com.selrevel.tapWord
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

/** The live streams feed lists the backend's live streams, and its go-live button opens the go-live screen. */
@RunWith(RobolectricTestRunner::class)
class LandingStreamActivityTest {

    private val backend = BackendStandIn().start()

    @Before
    fun logIn() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.startLivestream("ann@example.test", "Morning run")
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        // The base URL is read from the system property named by BASE_URL_PROPERTY. The
        // interceptor shares the TokenStore that receives the token below.
        val auth = Retrofit.Builder().baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        runBlocking { tokens.saveLoginToken(auth.login(LoginCredentials("ann@example.test", "secret")).body()!!.data.accessToken) }
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun listsLiveStreamsAndGoLiveOpensTheCamera() {
        val activity = Robolectric.buildActivity(LandingStreamActivity::class.java).setup().get()
        val feed = activity.supportFragmentManager.findFragmentById(R.id.streams_feed_container) as StreamsFeedFragment
        val end = System.currentTimeMillis() + 10000
        // isNullOrEmpty covers both an adapter not yet set and one still empty, so the loop waits
        // through either.
        while (feed.adapter?.items.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Morning run"), feed.adapter?.items?.map { it.title })

        tapWord(feed.requireView(), "Go live")

        assertEquals(CameraStreamActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRowBoundAgainAfterItsStreamEndedShowsNoLiveSticker() {
        val activity = Robolectric.buildActivity(LandingStreamActivity::class.java).setup().get()
        val feed = activity.supportFragmentManager.findFragmentById(R.id.streams_feed_container) as StreamsFeedFragment
        val end = System.currentTimeMillis() + 10000
        // This waits for the RecyclerView to lay out row 0, not just for data, because the row's
        // views are read next.
        while (feed.binding.itemList.findViewHolderForAdapterPosition(0) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val row = feed.binding.itemList.findViewHolderForAdapterPosition(0) as StreamFeedAdapter.StreamFeedViewHolder
        assertEquals(activity.getString(R.string.live_sticker_live), row.binding.primaryText.text.toString())

        // The payload's id is the first item's stream id, so the ended event targets the row just
        // checked.
        Pusher.deliver("livestreams_feed", "livestream.ended",
            "{\"id\":${feed.adapter!!.items[0].streamId},\"close_reason\":\"broadcaster\"}")
        // Idling runs whatever the delivered event posted to the main looper before the row is
        // bound again.
        shadowOf(Looper.getMainLooper()).idle()
        // Binding the same holder again, as a recycled row would be, shows whether the sticker
        // text is cleared or left over from the earlier bind.
        feed.adapter!!.onBindViewHolder(row, 0)

        assertEquals("", row.binding.primaryText.text.toString())
    }
}
