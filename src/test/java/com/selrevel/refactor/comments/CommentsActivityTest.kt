package com.selrevel.refactor.comments

import android.content.Intent
import android.os.Looper
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.mainfeed.MainFeedFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.customviews.CustomViewFeedFooter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The feed's comment button opens the post's comments: two comments posted there are listed, and the backend keeps them. */
@RunWith(RobolectricTestRunner::class)
class CommentsActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun twoCommentsPostedFromTheFeedAreListedAndKept() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "First light")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val landing = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        val feed = landing.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MainFeedFragment
        var footer: CustomViewFeedFooter? = null
        await {
            footer = (0 until feed.binding.feedList.childCount).firstNotNullOfOrNull { feed.binding.feedList.getChildAt(it).findViewById(R.id.footer) }
            footer != null
        }
        footer!!.binding.commentsIcon.performClick()
        val opened = shadowOf(landing).nextStartedActivity

        val comments = openComments(opened)
        for (text in listOf("Nice one", "Second thought")) {
            comments.binding.searchInput.setText(text)
            comments.binding.hintText.performClick()
            await { comments.commentsViewModel.newCommentLiveData.value?.userComment == text }
        }
        assertEquals(listOf("Second thought", "Nice one"), texts(comments))

        // Opened again, the screen lists both from the backend.
        val again = openComments(opened)
        await { texts(again).size == 2 }
        assertEquals(setOf("Nice one", "Second thought"), texts(again).toSet())
        await { again.binding.resultList.findViewHolderForAdapterPosition(0) != null }
        assertShownWithSize(again.binding.resultList.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    private fun openComments(intent: Intent): CommentsFragment {
        val activity = Robolectric.buildActivity(CommentsActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as CommentsFragment
    }

    private fun texts(comments: CommentsFragment) =
        (comments.binding.resultList.adapter as app.post.adapter.PostCommentsAdapter).items.map { it.userComment }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
