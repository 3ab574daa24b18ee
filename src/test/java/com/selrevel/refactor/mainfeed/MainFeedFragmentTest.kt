/*
 * Opens the landing activity under Robolectric against a running backend and checks the feed
 * fragment it shows first. openFeed seeds one signed-in account with the given captions plus any
 * extra setup, then logs in through the test user repository. It builds the activity and waits
 * until the posts and at least one footer are laid out. Tests then act on rows found through the
 * adapter's current list or the RecyclerView's laid-out children. Only laid-out rows can be
 * touched, so rowAt scrolls a position in and idles until its holder exists, and await and the
 * other loops advance the main looper with a time limit.
 */
package com.selrevel.refactor.mainfeed

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.discover.click.StorySectionViewHolder
import app.discover.click.StoryViewHolder
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.selrevel.interactions.InteractionsActivity
import com.selrevel.tapWord
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedStoriesListModel
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.camerax.SelrevelCameraActivity
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.customviews.CustomViewFeedFooter
import com.selrevel.utils.customviews.CustomViewFeedHeader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.TimeZone

/**
 * The main screen's start destination, the feed, lists the posts that the backend holds, newest first, each with its footer
 * (caption, likes and who liked), and with them the flicks, series episodes and rooms it holds.
 */
@RunWith(RobolectricTestRunner::class)
class MainFeedFragmentTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own backend, stopped in tearDown.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun showsTheBackendsPosts() {
        val feed = openFeed("First light", "Second wind")

        // Posts are added oldest first, so newest-first order reverses them.
        assertEquals(listOf("Second wind", "First light"), captions(feed))
        assertEquals("Second wind", footers(feed).first().binding.caption.text.toString())
    }

    @Test
    fun aTapOnLikeCountsTheLikeAndASecondTapTakesItBack() {
        val footer = footers(openFeed("First light")).first()

        // Both assertions follow the click with no idling, so the footer must update its count at
        // once.
        footer.binding.likeIcon.performClick()
        assertEquals(View.VISIBLE, footer.binding.likeQty.visibility)
        assertEquals("1", footer.binding.likeQty.text.toString())

        footer.binding.likeIcon.performClick()
        // A second tap hides the count rather than showing "0".
        assertEquals(View.GONE, footer.binding.likeQty.visibility)
    }

    @Test
    fun aPostThatTheUserLikedShowsAsLikedWhenTheFeedLoadsAndATapTakesTheLikeBack() {
        val footer = footers(openFeed("First light") { backend.likePost("ann@example.test", 1) }).first()
        assertEquals("1", footer.binding.likeQty.text.toString())

        footer.binding.likeIcon.performClick()
        // The backend's record is what shows the un-like took effect, so it is polled before the
        // view is checked.
        await { !backend.likesPost("ann@example.test", 1) }
        assertFalse(backend.likesPost("ann@example.test", 1))
        assertEquals(View.GONE, footer.binding.likeQty.visibility)
    }

    @Test
    fun aPostLikedByTwoOthersShowsTwoLikesAndATapOnThemOpensTheLikers() {
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cy", "cy@example.test", "secret")
        val feed = openFeed("First light") { backend.likePost("bob@example.test", 1); backend.likePost("cy@example.test", 1) }
        val footer = footers(feed).first()
        assertEquals("2", footer.binding.likeQty.text.toString())

        // tapWord taps the likes word inside the footer, and the activity that starts must carry
        // the post's id as postId.
        tapWord(footer, feed.getString(R.string.likes))
        val started = shadowOf(feed.requireActivity()).nextStartedActivity
        assertEquals(InteractionsActivity::class.java.name, started?.component?.className)
        assertEquals(1, started.getIntExtra("postId", 0))
    }

    @Test
    fun aTapOnAPostsAuthorAvatarOpensTheAuthorsProfile() {
        backend.addAccount("Bob", "bob@example.test", "secret")
        // Following the author is what brings the author's post into this feed next to the
        // viewer's own post.
        val feed = openFeed("First light") { backend.addPost("bob@example.test", "Hello from Bob"); backend.follow("ann@example.test", "bob@example.test") }
        await { headers(feed).any { it.binding.nameText.text.toString() == "Bob" } }
        val avatar = headers(feed).first { it.binding.nameText.text.toString() == "Bob" }.binding.badgeImage

        assertShownWithSize(avatar)
        avatar.performClick()
        // A function rather than a value, so each check re-reads the nav host's primary fragment
        // after navigation.
        val profile = { feed.requireActivity().let { it as LandingContainer }.navHostFragment().childFragmentManager.primaryNavigationFragment as? ProfileFragment }
        await { profile()?.profileViewModel?.userName == "Bob" }
        assertEquals("Bob", profile()?.profileViewModel?.userName)
    }

    @Test
    fun aTapOnTheOwnStoryBubbleOpensTheStoryCamera() {
        backend.addAccount("Bob", "bob@example.test", "secret")
        // A followed account's story gives the feed a stories row. The viewer's own bubble is the
        // one labeled with R.string.you.
        val feed = openFeed("First light") { backend.follow("ann@example.test", "bob@example.test"); backend.addStory("bob@example.test") }
        val you = feed.getString(R.string.you)
        await { bubbles(feed).any { it.usernameText.text.toString() == you } }
        val bubble = bubbles(feed).first { it.usernameText.text.toString() == you }.thumbImage

        assertShownWithSize(bubble)
        // The camera opening is checked through Robolectric's record of started activities.
        bubble.performClick()
        val started = shadowOf(feed.requireActivity()).nextStartedActivity
        assertEquals(SelrevelCameraActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun aPhotoPostsPictureIsDrawnAcrossTheFeedInItsShape() {
        // A 40×30 PNG, so the expected height is width × 3 / 4; for example, a list 1080 pixels
        // wide gives 810.
        val feed = openFeed { backend.addPhotoPost("ann@example.test", "Sunrise", png(40, 30), 40, 30, false) }
        val row = rowOf(feed, "Sunrise")
        val picture = row.findViewById<ImageView>(R.id.post_image)
        // the picture (4:3) has arrived from the backend
        val end = System.currentTimeMillis() + 10000
        // Each turn advances looper time by 20 ms so delayed image work can run, and the loop
        // stops once a bitmap is set or ten seconds pass.
        while (picture.drawable !is BitmapDrawable && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue("the picture has arrived", picture.drawable is BitmapDrawable)
        assertShownWithSize(picture)

        // Integer division truncates the expected height, so a width of 1081 also expects 810.
        assertEquals(feed.binding.feedList.width, picture.width)
        assertEquals(picture.width * 3 / 4, picture.height)
    }

    @Test
    fun aPublicPostShowsNoUnlockWordsWhileAnotherUsersExclusivePostShowsItsUnlockAndSubscribeButtons() {
        backend.addAccount("Bob", "bob@example.test", "secret")
        val feed = openFeed { backend.addPhotoPost("bob@example.test", "Members only", png(40, 30), 40, 30, true); backend.addPost("ann@example.test", "First light") }

        val public = rowOf(feed, "First light")
        // None of the unlock or subscribe views may show on a public post; the resource entry name
        // labels the view that failed.
        for (id in listOf(R.id.unlock_button, R.id.love_icon_unlock, R.id.unlock_text, R.id.subscribe_button, R.id.subscribe_unlock, R.id.subscribe_unlock_text)) {
            assertFalse(public.resources.getResourceEntryName(id), public.findViewById<View>(id).isShown)
        }

        val locked = rowOf(feed, "Members only")
        for ((button, word) in listOf(R.id.unlock_button to R.id.unlock_text, R.id.subscribe_button to R.id.subscribe_unlock_text)) {
            val shown = locked.findViewById<View>(button)
            // The button is brought fully on screen first, since the locked row may be partly cut
            // off.
            shown.requestRectangleOnScreen(Rect(0, 0, shown.width, shown.height))
            assertShownWithSize(shown)
            // The word must sit directly inside its button, not elsewhere in the row.
            assertSame(shown, locked.findViewById<View>(word).parent)
            assertShownWithSize(locked.findViewById<View>(word))
        }
    }

    @Test
    fun theFeedShowsAFlickAndARoomAcrossTheRowAndATapOnTheFlickOpensIt() {
        // Holds the id the backend gives the flick, which is compared later with the navigation
        // argument.
        var flick = 0
        val feed = openFeed {
            backend.addAccount("Bob", "bob@example.test", "secret")
            flick = backend.addMisabexVideo("bob@example.test", "Bob's flick")
            backend.addEpisode("bob@example.test", "Pilot", 0)
            backend.addExclusiveRoom("bob@example.test", "bobs-room", "Night talk", 0)
        }
        // The viewer has no posts here, so the flick, the episode and the room make up the feed.
        // The set ignores their order and the null entry of the stories row.
        await { kinds(feed).filterNotNull().size >= 3 }
        assertEquals(setOf("misabex", "plus", "room"), kinds(feed).filterNotNull().toSet())

        val room = rowAt(feed, kinds(feed).indexOf("room"))
        // The room card must span the full list width, and its join button must be shown.
        val card = assertShownWithSize { room.findViewById(R.id.media_container) }
        assertEquals(feed.binding.feedList.width, card.width)
        assertShownWithSize { room.findViewById(R.id.join) }

        val picture = assertShownWithSize { rowAt(feed, kinds(feed).indexOf("misabex")).findViewById(R.id.post_image) }
        assertEquals(feed.binding.feedList.width, picture.width)
        // a finger put down on the flick and lifted; the tap is single once the double-tap time has passed
        val shown = Rect().also { picture.getGlobalVisibleRect(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one timestamp, and the metaState is 0.
            val event = MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0)
            picture.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // 500 ms of looper time lets the double-tap wait expire, after which the single tap
        // navigates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val navController = (feed.requireActivity() as LandingContainer).navController
        assertEquals(R.id.misabexFeedFragment, navController.currentDestination?.id)
        // The flick id travels as a string argument.
        assertEquals(flick.toString(), navController.currentBackStackEntry?.arguments?.getString("EXTRA_FLICKZID"))
    }

    @Test
    fun anEpisodesTimeLabelShowsMinutesAndSecondsInAHalfHourTimeZone() {
        // The default time zone is JVM-wide state, so it is restored in finally for the tests that
        // follow.
        val zone = TimeZone.getDefault()
        // A half-hour offset (UTC+5:30) means a zero duration formatted as a time of day would
        // read 05:30, not the expected 00:00.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            val feed = openFeed {
                backend.addAccount("Bob", "bob@example.test", "secret")
                backend.addEpisode("bob@example.test", "Pilot", 0)
            }
            await { "plus" in kinds(feed) }
            val label = rowAt(feed, kinds(feed).indexOf("plus")).findViewById<TextView>(R.id.video_duration)
            // Two seconds of looper time let any delayed label update run before the label is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

            assertEquals("00:00", label.text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * Captions are added in order for the signed-in account before more(), so more() can add
     * accounts, follows and content that reach the first feed load.
     */
    private fun openFeed(vararg captions: String, more: () -> Unit = {}): MainFeedFragment {
        backend.addAccount("Ann", "ann@example.test", "secret")
        for (caption in captions) backend.addPost("ann@example.test", caption)
        more()
        // The login runs before the activity is built, so the activity starts with a signed-in
        // session.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        // The nav host's primary fragment is the start destination, which is cast to the feed.
        val feed = activity.navHostFragment().childFragmentManager.primaryNavigationFragment as MainFeedFragment
        // Waits for the captions in the list model and also for one footer view, because an item
        // in currentList may not be laid out yet.
        await { captions(feed).size >= captions.size && footers(feed).isNotEmpty() }
        return feed
    }

    /** The feed's row of the post with this caption, scrolled into the list as a user brings it. */
    private fun rowOf(feed: MainFeedFragment, caption: String) =
        rowAt(feed, feed.adapter.currentList.indexOfFirst { it is FeedItemModel && it !is FeedStoriesListModel && it.interactions.caption == caption })

    /** The feed's row at this position, scrolled into the list as a user brings it. */
    private fun rowAt(feed: MainFeedFragment, position: Int): View {
        // scrollToPosition only requests a layout, so the loop below idles until the holder is
        // bound.
        feed.binding.feedList.scrollToPosition(position)
        // Up to 100 turns of 20 ms of looper time, two seconds in all, before giving up.
        for (frame in 0 until 100) {
            feed.binding.feedList.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Also reached when rowOf passes -1 because no item matched the caption.
        throw AssertionError("no row at $position")
    }

    /**
     * A blank bitmap of the chosen size; PNG is lossless, so the quality value of 100 is ignored.
     */
    private fun png(width: Int, height: Int) =
        ByteArrayOutputStream().also { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /**
     * Only laid-out children, not every adapter item.
     */
    private fun rows(feed: MainFeedFragment) = (0 until feed.binding.feedList.childCount).map { feed.binding.feedList.getChildAt(it) }

    private fun headers(feed: MainFeedFragment) = rows(feed).mapNotNull { it.findViewById<CustomViewFeedHeader>(R.id.header) }

    /**
     * Checks every adapter position but finds holders only for laid-out rows, then collects the
     * bound bubbles from each stories row's inner list.
     */
    private fun bubbles(feed: MainFeedFragment) = (0 until feed.adapter.itemCount).mapNotNull { feed.binding.feedList.findViewHolderForAdapterPosition(it) as? StorySectionViewHolder }.map { it.sectionList }
        .flatMap { list -> (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? StoryViewHolder } }

    private fun footers(feed: MainFeedFragment) =
        (0 until feed.binding.feedList.childCount).mapNotNull {
            feed.binding.feedList.getChildAt(it).findViewById<CustomViewFeedFooter>(com.selrevel.R.id.footer)
        }

    /**
     * Forced non-null, so a landing activity without a primary navigation fragment fails here.
     */
    private fun LandingContainer.navHostFragment() = supportFragmentManager.primaryNavigationFragment!!

    /** The kind of each item of the feed's list ("post", "misabex", "plus", "room"; null for the stories row), by position. */
    private fun kinds(feed: MainFeedFragment) = feed.adapter.currentList.map { (it as? FeedItemModel)?.takeIf { it !is FeedStoriesListModel }?.type }

    /**
     * Uses the same filter as kinds but keeps the captions, and reads the whole list model rather
     * than just the laid-out rows.
     */
    private fun captions(feed: MainFeedFragment) =
        feed.adapter.currentList.filter { it is FeedItemModel && it !is FeedStoriesListModel }.map { (it as FeedItemModel).interactions.caption }

    /**
     * Ten-second limit; a timeout returns without failing, so the next assertion reports it.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
