/*
 * Each test runs the creation activity against a backend that the test instance starts and
 * tearDown stops. The first test fills the YouTube link form through its view model and shares. It
 * then checks the episode that the backend stored, and finds it in the series tab of the
 * publishing account's profile. The second test signs in with a stored token, uploads an episode,
 * opens the activity with edit extras and saves a new title. The third test lists, creates and
 * picks a series from the publishing screen. onAction moves each screen forward, and await polls
 * the results for up to ten seconds.
 */
package com.selrevel.ui.fanbasepluscreation

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.EpisodeApi2
import app.databinding.SyvoViaBinding
import app.discover.click.EpisodeViewHolder
import app.discover.click.SerieViewHolder
import app.network.prefs.TokenStore
import app.post.adapter.SeriesAdapter
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.swipeUp
import com.selrevel.tapWord
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.fanbasepluscreation.seriescreation.SeriesCreationFragment
import com.selrevel.ui.fanbasepluscreation.seriesselection.SeriesSelectionFragment
import com.selrevel.ui.fanbasepluscreation.videopublish.FBPlusPublishFragment
import com.selrevel.ui.fanbasepluscreation.ytlink.YoutubeLinkFragment
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.ui.syvovia.SyvoViaFragment
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The creation screen publishes a series episode from a YouTube link, and edits one, through its view models. */
@RunWith(RobolectricTestRunner::class)
class GalreBexCreationActivityTest {

    /**
     * A backend is started for each test instance and stopped after each test.
     */
    private val backend = BackendStandIn().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Logs in through the application's own AuthApi and stores the access token with TokenStore;
     * body()!! makes the test fail at once if the login is refused.
     */
    private fun signIn() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking {
            val login = ApplicationState.instance.apiService.createApi(AuthApi::class.java)
                .login(LoginCredentials("ann@example.test", "secret"))
            TokenStore(context).saveLoginToken(login.body()!!.data.accessToken)
        }
    }

    /** The episode published is the author's: her profile's series tab lists it. */
    @Test
    fun publishesAYouTubeEpisode() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(GalreBexCreationActivity::class.java,
            GalreBexCreationActivity.createIntent(context)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!
        tapWord(activity.window.decorView, "YouTube link")
        val link = host.childFragmentManager.primaryNavigationFragment as YoutubeLinkFragment

        // Setting the link on the view model takes the place of typing in the field.
        link.viewModel.link.value = "https://www.youtube.com/watch?v=abc123"
        // The title is looked up from the link's video id, abc123, and the test waits for it
        // before sharing.
        await { link.viewModel.title.value == "YouTube video abc123" }
        link.viewModel.description.value = "First"
        tapWord(activity.window.decorView, activity.getString(R.string.share))
        await { activity.isFinishing }

        // The backend stores each episode as title|description|source|video id, and exactly one
        // episode exists.
        assertEquals(listOf("YouTube video abc123|First|youtube|abc123"), backend.plusEpisodes())

        // User id 1 is expected to be the publishing account, the only account that was added.
        val profileIntent = Intent(context, LandingContainer::class.java).putExtra("to_profile", true).putExtra("user_id", 1)
        val landing = Robolectric.buildActivity(LandingContainer::class.java, profileIntent).setup().get()
        // Both local helpers give null until their fragments and views exist, so they can be
        // polled.
        fun profile() = landing.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment
        fun list() = profile()?.childFragmentManager?.fragments?.filterIsInstance<SyvoViaFragment>()?.firstOrNull()
            ?.view?.let { DataBindingUtil.getBinding<SyvoViaBinding>(it) }?.recycler
        // The series tab appears only after the profile answer adds tabs past the first two.
        await { (profile()?.binding?.tabLayout?.tabCount ?: 0) > 2 }
        // tabsCache maps the FBPLUS key to a pair whose first value is that tab's index.
        profile()!!.binding.tabLayout.getTabAt(profile()!!.profileViewModel.tabsCache["FBPLUS"]!!.first)!!.select()
        await { list()?.findViewHolderForAdapterPosition(0) != null }
        // The header is swiped away so that the first row is on screen before its size is checked.
        swipeUp(profile()!!.binding.appbar)
        val row = list()!!.findViewHolderForAdapterPosition(0) as EpisodeViewHolder
        assertShownWithSize(row.itemView)
        assertEquals("YouTube video abc123", row.videoNameText.text.toString())
    }

    /** Opened from an episode's "edit" (its title and description given), it starts at publishing and returns the edited texts. */
    @Test
    fun editsAnEpisodeAndReturnsItsTexts() {
        signIn()
        publishOne()
        // The title and description given here, Pilot and First, match the episode that publishOne
        // uploaded.
        val intent = GalreBexCreationActivity.createIntentWithExtras(context, 1, "", "Pilot", "First")
        val controller = Robolectric.buildActivity(GalreBexCreationActivity::class.java, intent).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!
        // With edit extras, the activity starts directly on the publishing screen instead of the
        // link form.
        assertEquals(true, host.childFragmentManager.primaryNavigationFragment is FBPlusPublishFragment)

        activity.viewModel.episodeTitle.value = "Pilot, new cut"
        activity.onAction()
        await { activity.isFinishing }

        // The edited title is returned in the result intent's "title" extra.
        assertEquals("Pilot, new cut", shadowOf(activity).resultIntent.getStringExtra("title"))
        // The stored episode is changed in place: still one entry, with a new title and the same
        // description, source and id.
        assertEquals(listOf("Pilot, new cut|First|youtube|abc123"), backend.plusEpisodes())
    }

    /** Publishing's series row lists the user's series; a new series is created from the list, and a series picked there goes to publishing. */
    @Test
    fun aSeriesIsCreatedFromTheSeriesListAndOneIsPicked() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // Seeds one existing series for the account, with title and description, so the list has a
        // row before creation.
        backend.addSeries("ann@example.test", "Season 1", "Old")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        publishOne()
        val intent = GalreBexCreationActivity.createIntentWithExtras(context, 1, "", "Pilot", "First")
        val activity = Robolectric.buildActivity(GalreBexCreationActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!
        fun current() = host.childFragmentManager.primaryNavigationFragment
        assertShownWithSize((current() as FBPlusPublishFragment).binding.footerText)
        (current() as FBPlusPublishFragment).binding.footerText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Gives null until the series list is current and has its view, and reads the titles from
        // the list's adapter.
        fun titles() = ((current() as? SeriesSelectionFragment)?.takeIf { it.view != null }?.binding?.planList?.adapter as SeriesAdapter?)?.series?.map { it.title }
        await { titles() == listOf("Season 1") }

        tapWord(activity.window.decorView, activity.getString(R.string.series_new))
        assertEquals(true, current() is SeriesCreationFragment)
        // what the form's inputs write
        activity.viewModel.seriesTitle.value = "Season 2"
        activity.viewModel.seriesDescription.value = "New"
        // On the creation screen onAction submits the form; the wait needs the second stored
        // series and the list showing rows again.
        activity.onAction()
        await { backend.series().size == 2 && titles()?.isNotEmpty() == true }
        // The new series is appended last in the backend's store.
        assertEquals("1|Season 2|New", backend.series().last())

        // back on the list, a series is picked for the episode and publishing takes it
        val list = (current() as SeriesSelectionFragment).binding.planList
        await { list.findViewHolderForAdapterPosition(0) != null }
        val season1 = (list.findViewHolderForAdapterPosition(0) as SerieViewHolder).serieContainer
        assertShownWithSize(season1)
        season1.performClick()
        // After a series is picked, onAction returns to publishing.
        activity.onAction()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, current() is FBPlusPublishFragment)
        // The picked series' title is held in pendingVideoUrl.
        assertEquals("Season 1", activity.viewModel.pendingVideoUrl.value)
    }

    /**
     * Uploads an episode straight through the API with four text parts, title, description, source
     * and id, in the order that the backend's episode record shows them, so the edit tests have an
     * episode to open.
     */
    private fun publishOne() {
        val api = ApplicationState.instance.apiService.createApi(EpisodeApi2::class.java)
        val part = { text: String -> text.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        runBlocking { api.uploadEpisode(part("Pilot"), part("First"), part("youtube"), part("abc123")) }
    }

    /**
     * Returns quietly on timeout; the assertions after each wait report the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
