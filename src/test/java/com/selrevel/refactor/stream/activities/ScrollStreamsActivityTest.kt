/*
 * Follows a viewer from the live streams feed into a stream's page and checks its controls against
 * the backend. Setup creates Ann and Bob, starts Ann's Morning run stream and logs in as Bob, so
 * the viewer is not the streamer. The test taps the feed's first row and builds
 * ScrollStreamsActivity from the intent that tap started. It waits for the
 * ViewPagerStreamViewItemFragment inside ScrollStreamFragment to resume. It then uses that page's
 * GuidelineFormBinding sections to post a comment, send loves and open the streamer's profile
 * sheet.
 */
package com.selrevel.refactor.stream.activities

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.databinding.GuidelineFormBinding
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.stream.pager.StreamFeedAdapter
import com.selrevel.R
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet
import com.selrevel.refactor.stream.fragments.ScrollStreamFragment
import com.selrevel.refactor.stream.fragments.StreamsFeedFragment
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/**
 * A stream opened from the live streams feed shows its page: the streamer and title, a comment
 * and a love sent to the backend, and the streamer's profile sheet from the avatar.
 */
@RunWith(RobolectricTestRunner::class)
class ScrollStreamsActivityTest {

    private val backend = BackendStandIn().start()

    @Before
    fun logIn() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.startLivestream("ann@example.test", "Morning run")
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val auth = Retrofit.Builder().baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        // The token saved is Bob's, while the stream belongs to Ann.
        runBlocking { tokens.saveLoginToken(auth.login(LoginCredentials("bob@example.test", "secret")).body()!!.data.accessToken) }
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * The wait ends when the condition holds or after ten seconds. On timeout it returns quietly,
     * and the assertion after each call reports the state at that moment.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A control the user taps is shown and drawn with a size (waits for the layout pass). */
    private fun assertShownWithASize(view: View) {
        idleUntil { view.isShown && view.width > 0 && view.height > 0 }
        // getResourceEntryName names the view in the message. A view with no resource id would
        // make that lookup throw instead of the assertion failing.
        assertTrue("${view.resources.getResourceEntryName(view.id)} shown with a size: ${view.width}x${view.height}",
            view.isShown && view.width > 0 && view.height > 0)
    }

    @Test
    fun opensAStreamFromTheFeedWithCommentsLovesAndTheStreamersProfile() {
        val landing = Robolectric.buildActivity(LandingStreamActivity::class.java).setup().get()
        val feed = landing.supportFragmentManager.findFragmentById(R.id.streams_feed_container) as StreamsFeedFragment
        idleUntil { feed.binding.itemList.findViewHolderForAdapterPosition(0) != null }
        val row = feed.binding.itemList.findViewHolderForAdapterPosition(0) as StreamFeedAdapter.StreamFeedViewHolder
        row.binding.leftLayout.performClick()
        val opened = shadowOf(landing).nextStartedActivity
        assertEquals(ScrollStreamsActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(ScrollStreamsActivity::class.java, opened).setup().get()
        val scroll = activity.supportFragmentManager.fragments.filterIsInstance<ScrollStreamFragment>().single()
        // This waits for the page to be resumed, so its view exists and getBinding below finds the
        // binding on it.
        idleUntil { scroll.childFragmentManager.fragments.any { it is ViewPagerStreamViewItemFragment && it.isResumed } }
        val page = scroll.childFragmentManager.fragments.filterIsInstance<ViewPagerStreamViewItemFragment>().single()
        // getBinding returns the data binding already attached to the page's root view, or null.
        // The !! turns a null into a failure here.
        val binding = DataBindingUtil.getBinding<GuidelineFormBinding>(page.requireView())!!
        assertEquals("Morning run", binding.sectionFive.primaryText.text.toString())
        // The name shown is the streamer's, Ann, with an @ in front, not the signed-in Bob.
        assertEquals("@Ann", binding.sectionSix.timeText.text.toString())

        binding.sectionOne.inputField.setText("Nice run")
        // The comment is sent by sectionOne's clearIcon. It is checked as laid out first, because
        // performClick runs even on a view that is not shown.
        assertShownWithASize(binding.sectionOne.clearIcon)
        binding.sectionOne.clearIcon.performClick()
        // The stream is read back as id 1, the one livestream started in setup.
        idleUntil { backend.livestreamComments(1).isNotEmpty() }
        assertEquals(listOf("Nice run"), backend.livestreamComments(1))

        assertShownWithASize(binding.sectionSeven.badgeImage)
        binding.sectionSeven.badgeImage.performClick()
        // One tap on badgeImage adds a single love, so the count becomes 1.
        idleUntil { backend.livestreamLoves(1) > 0 }
        assertEquals(1, backend.livestreamLoves(1))

        // The pack of 100 loves: its button (love_100_container) holds its picture and words.
        assertShownWithASize(binding.sectionSeven.bodyLayout)
        binding.sectionSeven.bodyLayout.performClick()
        idleUntil { backend.livestreamLoves(1) > 1 }
        // 101 is the earlier single love plus the pack of 100. The wait stops as soon as the count
        // passes 1, so the whole pack must already be counted.
        assertEquals(101, backend.livestreamLoves(1))

        // iconTwo in sectionSix is the avatar. The sheet is looked up in the page's child fragment
        // manager under the tag SHOW_PROFILE.
        binding.sectionSix.iconTwo.performClick()
        idleUntil { page.childFragmentManager.findFragmentByTag("SHOW_PROFILE") != null }
        assertTrue(page.childFragmentManager.findFragmentByTag("SHOW_PROFILE") is StreamUserProfileBottomSheet)
    }
}
