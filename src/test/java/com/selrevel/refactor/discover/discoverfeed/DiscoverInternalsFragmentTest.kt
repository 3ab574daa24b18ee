package com.selrevel.refactor.discover.discoverfeed

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomItemBinding
import app.discover.feed2.CreateButtonViewHolder
import app.discover.feed2.DiscoverItemViewHolder
import app.discover.feed.MisabexViewHolder
import app.discover.feed.VideoItemViewHolder
import app.discover.feed2.VideoItemViewHolder as EpisodeTile
import com.google.firebase.provider.FirebaseInitProvider
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.findWord
import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.utils.customviews.CustomViewDiscoverHomeSection
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn
import java.time.Duration

/** "View all" of the discover home's plus section opens the plus category: the backend's series episodes in a two-column grid; a tap on the
 * flicks or audio rooms section's "view all" opens that category with the backend's flicks or rooms; a failed load says so and goes back.
 * Each home section shows its tiles side by side in one row, ending in its create tile. */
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
        val episodes = listOf("Pilot", "Storm", "Calm", "Finale").map { backend.addEpisode("bob@example.test", it, 0) }
        val (activity, section) = openTheSeriesSection()

        section.binding.secondLabel.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.discoverInternalsFragment, activity.navController.currentDestination?.id)
        val internals = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverInternalsFragment
        waitUntil { (internals.internalsAdapter?.itemCount ?: 0) >= 5 }
        // the banner row, then Bob's episodes, newest first
        assertEquals(episodes.reversed().map { it.toString() }, internals.discoverViewModel.pagedItems.value!!.drop(1).map { it.id })
        val binding = internals.binding
        assertEquals(activity.getString(R.string.trending_internals_create_content_selrevel_plus), binding.titleText.text.toString())
        val grid = binding.postRecycler
        val finale = assertShownWithSize { grid.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals("Finale", (grid.getChildViewHolder(finale) as VideoItemViewHolder).videoTitle.text.toString())
        // Each episode tile bound asks the backend for its counts: wait for them to be stored before the backend stops,
        // else the request fails and its null reaches the tile's observer later (in the next test of this JVM).
        val stored = internals.discoverViewModel.getInteractionsUseCase.interactionsRepository.interactionsDatabase.getInteractionsDao()
        val bound = episodes.reversed().filterIndexed { at, _ -> grid.findViewHolderForAdapterPosition(at + 1) != null }
        waitUntil { bound.all { runBlocking { stored.getInteractions(it.toString(), "tv") } != null } }
    }

    @Test
    fun viewAllOfTheFlicksSectionListsBobsFlicks() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val flicks = listOf("Dawn", "Noon", "Dusk", "Night").map { backend.addMisabexVideo("bob@example.test", it) }
        val (activity, home) = openTheDiscoverHome()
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
        val (activity, home) = openTheDiscoverHome()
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
        backend.addAccount("Bob", "bob@example.test", "secret")
        for (name in listOf("Pilot", "Storm", "Calm", "Finale")) backend.addEpisode("bob@example.test", name, 0)
        val (activity, section) = openTheSeriesSection()
        backend.stop()

        section.binding.secondLabel.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Failed retrieving data", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.discoverHomeFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun eachHomeSectionShowsOneRowOfTilesWithTheirPicturesEndingInTheCreateTile() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cy", "cy@example.test", "secret")
        val flicks = listOf("Dawn", "Noon", "Dusk", "Night").map { backend.addMisabexVideo("bob@example.test", it) }
        for (name in listOf("Pilot", "Storm", "Calm", "Finale")) backend.addEpisode("bob@example.test", name, 0)
        backend.startLivestream("cy@example.test", "Morning run")
        backend.addExclusiveRoom("bob@example.test", "jazz", "Jazz", 10)
        backend.addExclusiveRoom("bob@example.test", "books", "Books", 10)
        val (activity, home) = openTheDiscoverHome()
        val content = home.childFragmentManager.fragments.filterIsInstance<DiscoverHomeContentFragment>().single()
        val live = content.binding.customViewDiscoverLivestream
        val misabex = content.binding.customViewDiscoverMisabex
        val series = content.binding.customViewDiscoverGalreBex
        val rooms = content.binding.customViewDiscoverSelrevelAudio
        waitUntil { listOf(live, misabex, series).all { it.adapter.items.isNotEmpty() } && (rooms.roomAdapter?.itemCount ?: 0) == 3 }
        val createWords = setOf(activity.getString(R.string.label_create), activity.getString(R.string.go_live_button))
        for (list in listOf(live.binding.firstList, misabex.binding.firstList, rooms.binding.secondList, series.binding.firstList)) {
            val count = list.adapter!!.itemCount
            // a user scrolls the home to the section: its first tile's picture (a room's card) at a tile's size
            val picture = firstPictureOf(list)
            assertTrue("a tile's picture is ${picture.width} px across", picture.width >= 80 * activity.resources.displayMetrics.density)
            // the tiles shown stand side by side in one row, and none of the section's items says "create"
            val shown = (0 until count).mapNotNull { list.findViewHolderForAdapterPosition(it) }
            assertTrue("${shown.size} tiles shown", shown.size >= 2)
            val at = shown.map { IntArray(2).also { xy -> it.itemView.getLocationOnScreen(xy) } }
            assertEquals(1, at.map { it[1] }.distinct().size)
            assertEquals(at.map { it[0] }.sorted().distinct(), at.map { it[0] })
            for (tile in shown.filter { it.adapterPosition < count - 1 }) assertEquals(emptyList<String>(), createWords.filter { findWord(tile.itemView, it) != null })
            // the row ends in the create tile, which says its word
            list.scrollToPosition(count - 1)
            val word = assertShownWithSize { list.findViewHolderForAdapterPosition(count - 1)?.let(::createWordOf) } as TextView
            assertTrue(word.text.toString(), word.text.toString() in createWords)
        }
        // a user scrolls back to the first flick: a tap on its picture opens that flick
        val list = misabex.binding.firstList
        list.scrollToPosition(0)
        val flick = firstPictureOf(list)
        flick.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.misabexFeedFragment, activity.navController.currentDestination?.id)
        assertEquals(flicks.last().toString(), activity.navController.currentBackStackEntry?.arguments?.getString("EXTRA_FLICKZID"))
    }

    /** The picture of [list]'s first tile, brought on the screen as a user scrolls the home to its section, shown with a size. */
    private fun firstPictureOf(list: RecyclerView): View {
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        return assertShownWithSize { list.findViewHolderForAdapterPosition(0)?.let(::pictureOf) }
    }

    /** A home tile's picture: a live stream's, flick's or episode's thumbnail, a room's card. */
    private fun pictureOf(tile: RecyclerView.ViewHolder): View? = when (tile) {
        is DiscoverItemViewHolder -> tile.thumbnailView
        is EpisodeTile -> tile.thumbnailView
        is RoomAdapter.BaseRoomViewHolder -> (tile.binding as? RoomItemBinding)?.roomCard
        else -> null
    }

    /** A section's create tile's word. */
    private fun createWordOf(tile: RecyclerView.ViewHolder): View? = when (tile) {
        is CreateButtonViewHolder -> tile.createText
        is RoomAdapter.CreateViewHolder -> tile.createBinding.createText
        else -> null
    }

    /**
     * Opens the discover home as Ann and waits for its series section to list the backend's episodes, its "view all"
     * (shown from four) shown with a size. Each episode tile shown asks the backend for its counts (shown beside its views):
     * waits for them all, so that none is asked while the backend stops, or after.
     */
    private fun openTheSeriesSection(): Pair<LandingContainer, CustomViewDiscoverHomeSection> {
        val (activity, home) = openTheDiscoverHome()
        val section = home.childFragmentManager.fragments.filterIsInstance<DiscoverHomeContentFragment>().single().binding.customViewDiscoverGalreBex
        waitUntil { section.adapter.items.isNotEmpty() }
        assertShownWithSize { section.binding.firstList.findViewHolderForAdapterPosition(0)?.itemView }
        assertShownWithSize(section.binding.secondLabel)
        val list = section.binding.firstList
        val tiles = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<EpisodeTile>()
        waitUntil { tiles.all { it.attributesView.text.isNotEmpty() } }
        return activity to section
    }

    /** Logs in as Ann and opens the discover tab's home (dynamic search on): the landing screen and the home. */
    private fun openTheDiscoverHome(): Pair<LandingContainer, DiscoverHomeFragment> {
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.selrevel.firebaseinitprovider")
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", true).commit()
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverHomeFragment
        return activity to home
    }

    /** Lets the main looper run until [done] (at most 10 s): the backend answers on its own threads. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
