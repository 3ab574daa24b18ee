package com.selrevel.refactor.stories.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import api.endpoints.StoriesApi
import app.data.stories.StoriesRepositoryImpl
import app.stories.ProgressState2
import app.stories.display.StoryPlayerEventListener
import app.stories.display.StoryViewersAdapter
import com.bumptech.glide.Glide
import com.selrevel.assertShownWithSize
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.story.interactions.StoriesInteraction
import com.selrevel.datasource.api.data.story.interactions.StoriesInteractionAttributes
import com.selrevel.model.StoryUser
import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.refactor.model.data.api.dto.stories.StoriesMapper
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.model.repository.stories.getAllStories
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.backend.BackendStandIn
import java.time.Duration

/** The story viewer opens on the user picked in the feed's stories row and shows that user's first story; a tap on its right part goes on to the next; the owner's picture opens the owner's profile. */
@RunWith(RobolectricTestRunner::class)
class StoriesViewerActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun opensBobsStoriesOnTheFirstOne() {
        val page = openBobsStories()

        assertEquals("Bob", page.binding.storyDisplayNick.text.toString())
        assertEquals(2, page.stories.size)
        assertEquals(0, page.viewerViewModel.currentIndex())
        assertEquals(View.VISIBLE, page.binding.storyDisplayImage.visibility)
        assertEquals(View.GONE, page.binding.storyDisplayVideo.visibility)
    }

    @Test
    fun aTapOnTheRightPartGoesToTheNextStory() {
        val page = openBobsStories()

        assertShownWithSize(page.binding.next)
        // A finger on the right of the story's picture, halfway down.
        tap(page.binding.storyDisplayImage, 0.75f, 0.5f)

        assertEquals(1, page.viewerViewModel.currentIndex())
    }

    @Test
    fun aLockedStoryUnlocksOnlyWithMoreLovesThanItCosts() {
        val page = openBobsStories()
        page.stories[0].apply { isExclusive = true; isUnlocked = false; requiredLoves = 50 }
        page.showCurrentStory()
        assertEquals(View.VISIBLE, page.binding.btnUnLock.visibility)

        page.viewerViewModel.loves = 50
        page.binding.btnUnLock.performClick()
        assertEquals(LovesAndSubscriptionsActivity::class.java.name,
            shadowOf(page.requireActivity()).nextStartedActivity.component?.className)

        page.viewerViewModel.loves = 51
        page.binding.btnUnLock.performClick()
        // The dialog's transaction waits for the next frame, which the clock brings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertTrue(page.childFragmentManager.fragments.any { it is UnlockDialog })
    }

    @Test
    fun lovesGivenToTheShownStoryMarkItLoved() {
        val page = openBobsStories()

        giveLove(page, page.stories[0].id)

        assertTrue(page.stories[0].isLoved)
    }

    @Test
    fun lovesAnsweredAfterMovingOnLandOnTheLovedStory() {
        val page = openBobsStories()
        val (first, second) = page.stories.map { it.id }
        tap(page.binding.storyDisplayImage, 0.75f, 0.5f)

        // The first story's loves are answered while the second story is shown.
        giveLove(page, first)

        assertEquals(listOf(first, second), page.stories.map { it.id })
        assertTrue(page.stories[0].isLoved)
    }

    @Test
    fun aPlayingStoryVideoIsNotCoveredByTheSpinnerOrTheLoadingImage() {
        val page = openBobsStories()

        StoryPlayerEventListener(page).onIsPlayingChanged(true)

        assertEquals(View.GONE, page.binding.storyDisplayVideoProgress.visibility)
        assertEquals(View.GONE, page.binding.storyDisplayLoadingImage.visibility)
    }

    @Test
    fun theOwnersPictureOpensTheOwnersProfile() {
        val page = openBobsStories()
        val picture = page.binding.storyDisplayProfilePicture
        val end = System.currentTimeMillis() + 20000
        while (!(picture.isShown && picture.width > 0 && picture.height > 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("the owner's picture is shown with a size: ${picture.width}x${picture.height}",
            picture.isShown && picture.width > 0 && picture.height > 0)

        picture.performClick()
        val opened = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(LandingContainer::class.java.name, opened.component?.className)
        assertEquals(page.stories[0].userId, opened.getIntExtra("user_id", -1))
    }

    @Test
    fun aTouchThatThePagerTakesOverLetsTheStoryGoOn() {
        val page = openBobsStories()
        val bar = page.storiesManager.storiesProgressView.progressBars[0]

        // A finger comes down on the story, then the pager takes the swipe over and cancels the touch.
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL)) {
            val event = MotionEvent.obtain(now, now, action, 10f, 10f, 0)
            page.binding.next.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ProgressState2.RunningState, bar.state)
    }

    @Test
    fun aViewerRowReusedForAViewerWithoutAFirstNameShowsNoEarlierUserName() {
        val page = openBobsStories()
        fun viewer(firstName: String?, userName: String) = StoriesInteraction().apply {
            attributes = StoriesInteractionAttributes()
            user = User().apply { attributes.firstName = firstName; attributes.userName = userName }
        }
        val adapter = StoryViewersAdapter(arrayListOf(viewer("Carl", "carl"), viewer(null, "dana")), Glide.with(page), page)
        val row = adapter.onCreateViewHolder(FrameLayout(page.requireContext()), 0)

        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)

        assertEquals("dana", row.nameView.text.toString())
        assertEquals("", row.subtitleView.text.toString())
    }

    @Test
    fun aStoriesLinkWithNoNumericIdClosesTheViewer() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://selrevel.com/stories/"))
        val activity = Robolectric.buildActivity(StoriesViewerActivity::class.java, link).setup().get()

        assertTrue(activity.isFinishing)
    }

    /** One love to the story with this id, as the love animation sends it, and its answer shown. */
    private fun giveLove(page: StoryDisplayFragment, storyId: Int) {
        page.displayViewModel.giveLove(storyId, 1, page.lovesLiveData, null)
        val end = System.currentTimeMillis() + 20000
        while (page.lovesLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A finger put down on [view] at this part of its width and height and lifted at once, as StoryTouchListener tells a tap from a hold. */
    private fun tap(view: View, across: Float, down: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(now, now, action, at[0] + view.width * across, at[1] + view.height * down, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Ann is signed in and opens Bob's two stories from the feed's stories row. */
    private fun openBobsStories(): StoryDisplayFragment {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addStory("bob@example.test")
        backend.addStory("bob@example.test")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val repository = StoriesRepositoryImpl(testRetrofit(backend.baseUrl()).create(StoriesApi::class.java))
        // The feed's row: Ann's own bubble, the live placeholder, then Bob.
        val row: ArrayList<StoryUser> = StoriesMapper.storyResponseToStoryList(runBlocking { repository.getAllStories() }.data!!)

        val intent = StoriesViewerActivity.createIntent(ApplicationProvider.getApplicationContext(), row, 2)
        // Frames wait for the test to move the clock, as time passes on a device; unpaused, each frame moved the clock
        // on by itself, so that one idle ran Bob's two four-second stories out and closed the viewer.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(StoriesViewerActivity::class.java, intent).setup().get()
        val page = { activity.getFragmentAt(activity.binding.viewPager.currentItem) }
        var frames = 0
        while (page()?.storiesManager?.currentIndex == null && frames++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return page()!!
    }
}
