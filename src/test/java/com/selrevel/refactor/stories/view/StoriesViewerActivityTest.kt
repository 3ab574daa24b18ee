package com.selrevel.refactor.stories.view

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import api.endpoints.StoriesApi
import app.data.stories.StoriesRepositoryImpl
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
import standin.backend.BackendStandIn

/** The story viewer opens on the user picked in the feed's stories row and shows that user's first story; the owner's picture opens the owner's profile. */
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
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.childFragmentManager.fragments.any { it is UnlockDialog })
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
        val activity = Robolectric.buildActivity(StoriesViewerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.getFragmentAt(activity.binding.viewPager.currentItem)!!
    }
}
