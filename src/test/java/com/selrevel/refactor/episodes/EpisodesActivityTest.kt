/*
 * Exercises EpisodesActivity against BackendStandIn, with two of Ann's episodes added and her
 * token saved before each test. One test waits for the list to show both titles and then narrows
 * it through the search box. Another clicks the toolbar plus and expects GalreBexCreationActivity
 * to start. A third opens the screen from a link whose id is not a number and expects it to stay
 * open. names reads the titles out of the list's EpisodeListAdapter, and await pumps the main
 * looper.
 */
package com.selrevel.refactor.episodes

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.post.adapter.EpisodeListAdapter
import com.selrevel.assertShownWithSize
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The series episodes screen lists the backend's episodes on open, and its search box narrows the list; its toolbar's plus starts a new episode. */
@RunWith(RobolectricTestRunner::class)
class EpisodesActivityTest {

    private val backend = BackendStandIn().start()

    /**
     * JUnit runs this after the fields are set up, so the backend is already running; the token is
     * saved before any test builds the activity.
     */
    @Before
    fun logIn() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addEpisode("ann@example.test", "Pilot", 0)
        backend.addEpisode("ann@example.test", "Finale", 5)
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val auth = Retrofit.Builder().baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        // The !! fails the setup if the login reply has no body.
        runBlocking { tokens.saveLoginToken(auth.login(LoginCredentials("ann@example.test", "secret")).body()!!.data.accessToken) }
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun opensWithTheEpisodesAndSearchNarrowsThem() {
        val activity = Robolectric.buildActivity(EpisodesActivity::class.java).setup().get()
        // The list must match both titles in this order; if it never does, the assertion after the
        // wait reports the difference.
        await { names(activity) == listOf("Pilot", "Finale") }
        assertEquals(listOf("Pilot", "Finale"), names(activity))

        // "Fin" matches "Finale" but not "Pilot", so one title should remain.
        activity.binding.searchInput.setText("Fin")
        await { names(activity) == listOf("Finale") }
        assertEquals(listOf("Finale"), names(activity))
    }

    @Test
    fun theToolbarsPlusOpensTheEpisodeCreation() {
        val activity = Robolectric.buildActivity(EpisodesActivity::class.java).setup().get()

        // image_plus (bound as logoImage) shows its placeholder, described "New episode"
        val plus = activity.binding.headerBinding.logoImage
        assertShownWithSize(plus)
        assertEquals("New episode", plus.contentDescription)
        // The click is expected to start the creation screen, which Robolectric records as the
        // next started activity.
        plus.performClick()

        assertEquals(GalreBexCreationActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aLinkWithAnIdThatIsNotANumberStillOpensTheScreen() {
        // The id parameter here is "latest", which does not parse as a number.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("selrevel://episodes?id=latest"))
        val activity = Robolectric.buildActivity(EpisodesActivity::class.java, link).setup().get()
        // isFinishing being false shows the activity did not close itself over the unparsable id.
        assertFalse(activity.isFinishing)
    }

    /**
     * Returns null while no adapter is attached, so comparisons with a list stay false until one
     * is. The cast throws if a different adapter type is set.
     */
    private fun names(activity: EpisodesActivity) =
        (activity.binding.itemList.adapter as EpisodeListAdapter?)?.episodes?.map { it.attributes.name }

    /**
     * Pumps for at most 10 s in 20 ms steps; it does not fail on timeout, so the assertEquals
     * after each call reports.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
