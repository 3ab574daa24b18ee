/*
 * Opens LandingContainer straight onto a profile through intent extras, after logging in on the
 * backend, and drives the profile's series tab. The helpers profile, series and binding walk from
 * the activity through the nested fragment managers to the SyvoViaFragment's data-binding object.
 * Each returns null until its fragment or view exists, which is what the await loops poll on. Each
 * test selects the series tab, waits for the list's first row and swipes the app bar up. One test
 * checks the row's episode and user names; the other taps the picture and expects the detail
 * activity with the episode's id.
 */
package com.selrevel.ui.syvovia

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.discover.click.EpisodeViewHolder
import com.selrevel.assertShownWithSize
import com.selrevel.swipeUp
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The profile's series tab lists the user's episodes from the server; a tap on an episode's picture opens it. */
@RunWith(RobolectricTestRunner::class)
class SyvoViaFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theSeriesTabListsTheUsersEpisodes() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addEpisode("ann@example.test", "Pilot", 0)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", 1)
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        // One's own tabs are all shown: posts, misabex, then the series.
        await { (profile(activity)?.binding?.tabLayout?.tabCount ?: 0) > 2 }
        // Index 2 is the series tab for one's own profile.
        profile(activity)!!.binding.tabLayout.getTabAt(2)!!.select()
        // The episodes come from the server, so this waits until the adapter has at least one
        // item.
        await { (series(activity)?.binding()?.recycler?.adapter?.itemCount ?: 0) > 0 }

        val list = series(activity)!!.binding()!!.recycler
        await { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0) as EpisodeViewHolder
        // the profile's header scrolls away under a finger's swipe, bringing the row into sight
        swipeUp(profile(activity)!!.binding.appbar)
        assertShownWithSize(row.itemView)
        assertEquals("Pilot", row.videoNameText.text.toString())
        assertEquals("Ann", row.usernameText.text.toString())
    }

    @Test
    fun aTapOnAnEpisodeOnAnotherUsersSeriesTabOpensIt() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addPost("bob@example.test", "Hello from Bob")
        // addEpisode returns the episode's id, which the opened intent must carry.
        val episode = backend.addEpisode("bob@example.test", "Pilot", 0)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", 2)
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        // Bob's tabs: his posts, then his series.
        await { (profile(activity)?.binding?.tabLayout?.tabCount ?: 0) > 1 }
        // The series tab's position comes from tabsCache under FBPLUS, the first of the pair,
        // rather than from a fixed index.
        val seriesTab = profile(activity)!!.profileViewModel.tabsCache["FBPLUS"]!!.first
        profile(activity)!!.binding.tabLayout.getTabAt(seriesTab)!!.select()
        await { series(activity)?.binding()?.recycler?.findViewHolderForAdapterPosition(0) != null }

        val list = series(activity)!!.binding()!!.recycler
        swipeUp(profile(activity)!!.binding.appbar)
        // The lambda re-reads the holder each time and may yield null; the call returns the view,
        // which is then clicked.
        val picture = assertShownWithSize { (list.findViewHolderForAdapterPosition(0) as? EpisodeViewHolder)?.videoContainer }
        picture.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GalreBexDetailActivity::class.java.name, opened?.component?.className)
        // The default of -1 makes a missing extra fail.
        assertEquals(episode, opened!!.getIntExtra("video_id", -1))
    }

    /**
     * The activity's primary fragment is the nav host; its primary child is the profile, or null
     * while another screen is shown.
     */
    private fun profile(activity: LandingContainer) =
        activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment

    /**
     * The first SyvoViaFragment among the profile's child fragments, or null before the series tab
     * has created one.
     */
    private fun series(activity: LandingContainer) =
        profile(activity)?.childFragmentManager?.fragments?.filterIsInstance<SyvoViaFragment>()?.firstOrNull()

    /**
     * Null until the fragment's view exists; otherwise the data-binding object bound to that view.
     */
    private fun SyvoViaFragment.binding() =
        view?.let { androidx.databinding.DataBindingUtil.getBinding<app.databinding.SyvoViaBinding>(it) }

    /**
     * Polls for up to about 10 seconds, idling the main looper every 20 ms; on timeout it returns
     * and the following !! or assertion fails.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
