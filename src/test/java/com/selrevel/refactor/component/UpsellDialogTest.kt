/*
 * Checks that unlocking a locked story first offers a subscription. Stories are fetched through
 * StoriesRepositoryImpl and mapped into a row of StoryUser, which is passed with 2 to
 * StoriesViewerActivity.createIntent. The current page's first story is then made exclusive and
 * locked with 50 required loves, while its view model holds 51. Clicking unlock opens
 * UnlockDialog, whose unlock button opens UpsellDialog in the unlock dialog's child manager. The
 * upsell's subscribe button must start SubscribeToUserActivity and close the unlock dialog.
 */
package com.selrevel.refactor.component

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.StoriesApi
import app.data.stories.StoriesRepositoryImpl
import com.selrevel.R
import com.selrevel.model.StoryUser
import com.selrevel.refactor.model.data.api.dto.stories.StoriesMapper
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.model.repository.stories.getAllStories
import com.selrevel.refactor.stories.view.StoriesViewerActivity
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Unlocking a locked story first offers a subscription (the upsell, at most twice); subscribing opens the subscribe screen. */
@RunWith(RobolectricTestRunner::class)
class UpsellDialogTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theUnlockButtonShowsTheUpsellWhoseSubscribeOpensTheSubscribeScreen() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addStory("bob@example.test")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val repository = StoriesRepositoryImpl(testRetrofit(backend.baseUrl()).create(StoriesApi::class.java))
        // data!! throws if the stories call returned no data.
        val row: ArrayList<StoryUser> = StoriesMapper.storyResponseToStoryList(runBlocking { repository.getAllStories() }.data!!)
        val intent = StoriesViewerActivity.createIntent(ApplicationProvider.getApplicationContext(), row, 2)
        val activity = Robolectric.buildActivity(StoriesViewerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment for the pager's current item. The !! throws if it has not been created yet.
        val page = activity.getFragmentAt(activity.binding.viewPager.currentItem)!!
        // Forces the first story into the locked, exclusive state regardless of what the backend
        // returned.
        page.stories[0].apply { isExclusive = true; isUnlocked = false; requiredLoves = 50 }
        // Shows the story again so the page reflects the changed flags.
        page.showCurrentStory()
        // 51 is one more than the 50 required loves set above.
        page.viewerViewModel.loves = 51
        page.binding.btnUnLock.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one UnlockDialog is open.
        val unlock = page.childFragmentManager.fragments.filterIsInstance<UnlockDialog>().single()

        unlock.requireView().findViewById<android.view.View>(R.id.unlock).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The upsell is a child of the unlock dialog, not of the page.
        val upsell = unlock.childFragmentManager.fragments.filterIsInstance<UpsellDialog>().single()
        val message = upsell.requireView().findViewById<android.widget.TextView>(R.id.upsell_description)
        assertEquals(activity.getString(R.string.upsell_message, "Bob"), message.text.toString())
        // The count defaults to 0 when the key is absent, so 1 means this showing is the first one
        // recorded.
        assertEquals(1, ApplicationState.instance.getSharedPreferences("selrevel_preferences", 0).getInt("count_show_upsell", 0))

        upsell.requireView().findViewById<android.view.View>(R.id.subscribe).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SubscribeToUserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The unlock dialog is closed once subscribing has started the next screen.
        assertFalse(unlock.isAdded)
    }
}
