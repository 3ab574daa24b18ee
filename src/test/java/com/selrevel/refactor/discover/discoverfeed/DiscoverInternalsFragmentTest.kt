package com.selrevel.refactor.discover.discoverfeed

import android.content.Context
import android.os.Looper
import android.view.View
import app.discover.feed.MisabexViewHolder
import app.discover.feed.VideoItemViewHolder
import com.google.firebase.provider.FirebaseInitProvider
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn
import java.time.Duration

/** "View all" of the discover home's plus section opens the plus category: the backend's series episodes in a two-column grid; a tap on the
 * flicks or audio rooms section's "view all" opens that category with the backend's flicks or rooms; a failed load says so and goes back. */
@RunWith(RobolectricTestRunner::class)
class DiscoverInternalsFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun viewAllOfThePlusSectionListsTheEpisodes() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val episode = backend.addEpisode("bob@example.test", "Pilot", 0)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.selrevel.firebaseinitprovider")
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", true).commit()
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverHomeFragment
        val content = home.childFragmentManager.fragments.filterIsInstance<DiscoverHomeContentFragment>().single()

        content.binding.customViewDiscoverGalreBex.binding.secondLabel.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.discoverInternalsFragment, activity.navController.currentDestination?.id)
        val internals = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverInternalsFragment
        val end = System.currentTimeMillis() + 10000
        while ((internals.internalsAdapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        // the banner row, then the one episode
        assertEquals(2, internals.internalsAdapter!!.itemCount)
        val binding = internals.binding
        assertEquals(activity.getString(R.string.trending_internals_create_content_selrevel_plus), binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.postRecycler.visibility)
        val grid = binding.postRecycler
        var frames = 0
        while (grid.findViewHolderForAdapterPosition(1) == null && frames++ < 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val pilot = grid.findViewHolderForAdapterPosition(1) as VideoItemViewHolder
        assertShownWithSize(pilot.itemView)
        assertEquals("Pilot", pilot.videoTitle.text.toString())
        // The bound episode asked the backend for its interactions: wait for them to be stored before the backend stops,
        // else that request fails and its null reaches the row's observer later (in the next test of this JVM).
        val stored = internals.discoverViewModel.getInteractionsUseCase.interactionsRepository.interactionsDatabase.getInteractionsDao()
        val settled = System.currentTimeMillis() + 10000
        while (runBlocking { stored.getInteractions(episode.toString(), "tv") } == null && System.currentTimeMillis() < settled) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun viewAllOfTheFlicksSectionListsBobsFlicks() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val flicks = listOf("Dawn", "Noon", "Dusk", "Night").map { backend.addMisabexVideo("bob@example.test", it) }
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.selrevel.firebaseinitprovider")
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", true).commit()
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverHomeFragment
        val section = home.childFragmentManager.fragments.filterIsInstance<DiscoverHomeContentFragment>().single().binding.customViewDiscoverMisabex
        val end = System.currentTimeMillis() + 10000
        while (section.adapter.items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        // the home's flicks section: Bob's four flicks (it shows at most five) and the "create" tile, and its "view all"
        assertEquals(listOf("misabex", "misabex", "misabex", "misabex", "create"), section.adapter.items.map { it.type })
        assertShownWithSize { section.binding.firstList.findViewHolderForAdapterPosition(0)?.itemView }
        assertShownWithSize(section.binding.secondLabel)
        section.binding.secondLabel.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.discoverInternalsFragment, activity.navController.currentDestination?.id)
        val internals = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverInternalsFragment
        val listed = System.currentTimeMillis() + 10000
        while ((internals.internalsAdapter?.itemCount ?: 0) < 5 && System.currentTimeMillis() < listed) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        // the banner row, then Bob's flicks, newest first
        assertEquals(flicks.reversed().map { it.toString() }, internals.discoverViewModel.pagedItems.value!!.drop(1).map { it.id })
        val first = assertShownWithSize { internals.binding.postRecycler.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals("@Bob", (internals.binding.postRecycler.getChildViewHolder(first) as MisabexViewHolder).userName.text.toString())
    }

    @Test
    fun viewAllOfTheAudioRoomsSectionListsTheRooms() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val names = listOf("jazz", "books", "news", "games")
        for (name in names) backend.addExclusiveRoom("bob@example.test", name, "Talk about $name", 10)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.selrevel.firebaseinitprovider")
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", true).commit()
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverHomeFragment
        val content = home.childFragmentManager.fragments.filterIsInstance<DiscoverHomeContentFragment>().single()
        val end = System.currentTimeMillis() + 10000
        while (content.homeViewModel.roomsLiveData.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        val viewAll = content.binding.customViewDiscoverSelrevelAudio.binding.secondLabel
        assertShownWithSize(viewAll)
        viewAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.discoverInternalsFragment, activity.navController.currentDestination?.id)
        val internals = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverInternalsFragment
        val listed = System.currentTimeMillis() + 10000
        while ((internals.discoverViewModel.roomItemsLiveData.value?.size ?: 0) < 5 && System.currentTimeMillis() < listed) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        // the banner row, then the rooms, newest first
        assertEquals(names.reversed(), internals.discoverViewModel.roomItemsLiveData.value!!.drop(1).map { it.name })
        assertShownWithSize { internals.binding.rooms.findViewHolderForAdapterPosition(1)?.itemView }
    }

    @Test
    fun whenTheCategoryCannotBeLoadedItSaysSoAndGoesBack() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.selrevel.firebaseinitprovider")
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", true).commit()
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverHomeFragment
        val content = home.childFragmentManager.fragments.filterIsInstance<DiscoverHomeContentFragment>().single()
        backend.stop()

        content.binding.customViewDiscoverGalreBex.binding.secondLabel.performClick()
        val end = System.currentTimeMillis() + 10000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertEquals("Failed retrieving data", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.discoverHomeFragment, activity.navController.currentDestination?.id)
    }
}
