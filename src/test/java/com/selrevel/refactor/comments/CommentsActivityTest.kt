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

/** The feed's comment button opens the post's comments: two comments posted there are listed, and the backend keeps them; scrolled to the end, the list loads the next page. */
@RunWith(RobolectricTestRunner::class)
class CommentsActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun twoCommentsPostedFromTheFeedAreListedAndKept() {
        val opened = openedFromTheFeed()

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

    @Test
    fun scrollingTheCommentsToTheEndLoadsTheNextPage() {
        val opened = openedFromTheFeed()
        for (n in 1..25) backend.commentOnPost("ann@example.test", opened.getIntExtra("POST_ID", 0), "Comment $n")

        val comments = openComments(opened)
        await { texts(comments).size == 20 }
        assertEquals((1..20).map { "Comment $it" }, texts(comments))
        // Scrolled to the end of the list, the screen asks for the next page.
        await { comments.binding.resultList.height > 0 }
        comments.binding.scrollView.scrollTo(0, comments.binding.resultList.height)
        await { texts(comments).size == 25 }
        assertEquals((1..25).map { "Comment $it" }, texts(comments))
    }

    @Test
    fun aReplyToTheOnlyCommentIsListedBelowIt() {
        val opened = openedFromTheFeed()
        backend.commentOnPost("ann@example.test", opened.getIntExtra("POST_ID", 0), "Nice one")
        val comments = openComments(opened)
        await { texts(comments).size == 1 }
        val parent = (comments.binding.resultList.adapter as app.post.adapter.PostCommentsAdapter).items.single()

        // The reply as the view model hands it on once the server has saved it.
        comments.commentsViewModel.newReplyLiveData.value = com.selrevel.model.PostInteraction(parent.commentId + 1, parent.commentId,
            "", parent.userId, parent.userName, userComment = "Thanks", createdAt = "now", lovesCount = 0, replies = "",
            repliesQty = 0, repliesOpened = 0, repliesTotal = 0, isComment = false, pagination = 0, position = 0)
        assertEquals(listOf("Nice one", "Thanks"), texts(comments))
    }

    @Test
    fun theFirstPageOfACommentsRepliesIsListedBelowIt() {
        val opened = openedFromTheFeed()
        for (text in listOf("First", "Second")) backend.commentOnPost("ann@example.test", opened.getIntExtra("POST_ID", 0), text)
        // Eleven replies to the second comment (id 2): one page of ten and a next page.
        for (n in 1..11) backend.replyToComment("ann@example.test", 2, "Reply $n")
        val comments = openComments(opened)
        await { texts(comments).size == 2 }
        val parent = (comments.binding.resultList.adapter as app.post.adapter.PostCommentsAdapter).items[1]

        // Its replies toggle loads their first page.
        row(comments, 1).findViewById<android.view.View>(R.id.reply_left).performClick()
        await { texts(comments).size == 12 }
        assertEquals(listOf("First", "Second") + (1..10).map { "Reply $it" }, texts(comments))
        assertEquals(2, parent.pagination)
        // Tapped again, it loads the next page below them.
        row(comments, 1).findViewById<android.view.View>(R.id.reply_left).performClick()
        await { texts(comments).size == 13 }
        assertEquals(listOf("First", "Second") + (1..11).map { "Reply $it" }, texts(comments))
    }

    @Test
    fun aReplyIsPostedToTheCommentItAnswers() {
        val opened = openedFromTheFeed()
        for (text in listOf("First", "Second")) backend.commentOnPost("ann@example.test", opened.getIntExtra("POST_ID", 0), text)
        val comments = openComments(opened)
        await { texts(comments).size == 2 }

        // The second comment's reply button prefills "@Ann "; the reply sent is listed below that comment.
        row(comments, 1).findViewById<android.view.View>(R.id.reply).performClick()
        comments.binding.searchInput.append("Thanks")
        comments.binding.hintText.performClick()
        await { texts(comments).size == 3 }
        assertEquals(listOf("First", "Second", "@Ann Thanks"), texts(comments))
    }

    @Test
    fun aCommentDeletedByThePostsOwnerIsGone() {
        val opened = openedFromTheFeed()
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.commentOnPost("bob@example.test", opened.getIntExtra("POST_ID", 0), "First")
        backend.commentOnPost("ann@example.test", opened.getIntExtra("POST_ID", 0), "Second")
        val comments = openComments(opened)
        await { texts(comments).size == 2 }

        // Ann, whose post it is, deletes Bob's comment; once the backend has it (the app waits for no
        // answer), the screen opened again lists only hers.
        row(comments, 0).findViewById<android.view.View>(R.id.delete).performClick()
        await { backend.postComments(opened.getIntExtra("POST_ID", 0)).size == 1 }
        val again = openComments(opened)
        await { texts(again).isNotEmpty() }
        assertEquals(listOf("Second"), texts(again))
    }

    @Test
    fun aCommentPinnedByThePostsOwnerIsListedFirstPinned() {
        val opened = openedFromTheFeed()
        for (text in listOf("First", "Second")) backend.commentOnPost("ann@example.test", opened.getIntExtra("POST_ID", 0), text)
        val comments = openComments(opened)
        await { texts(comments).size == 2 }

        // Ann, whose post it is, pins the first comment and then the second from their pin icons; each row is
        // marked pinned once the backend has taken it, and opened again, the screen lists the second first, pinned.
        val items = (comments.binding.resultList.adapter as app.post.adapter.PostCommentsAdapter).items
        row(comments, 0).findViewById<android.view.View>(R.id.pin).performClick()
        await { items[0].isPinned }
        assertEquals(listOf(true, false), items.map { it.isPinned })
        row(comments, 1).findViewById<android.view.View>(R.id.pin).performClick()
        await { items[1].isPinned }
        val again = openComments(opened)
        await { texts(again).size == 2 }
        assertEquals(listOf("Second", "First"), texts(again))
        assertEquals(listOf(true, false), (again.binding.resultList.adapter as app.post.adapter.PostCommentsAdapter).items.map { it.isPinned })
    }

    /** Ann's post in the feed; its comment button gives the intent that opens its comments. */
    private fun openedFromTheFeed(): Intent {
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
        return shadowOf(landing).nextStartedActivity
    }

    private fun openComments(intent: Intent): CommentsFragment {
        val activity = Robolectric.buildActivity(CommentsActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as CommentsFragment
    }

    /** The list's row at this position, once it is laid out. */
    private fun row(comments: CommentsFragment, position: Int): android.view.View {
        await { comments.binding.resultList.findViewHolderForAdapterPosition(position) != null }
        return comments.binding.resultList.findViewHolderForAdapterPosition(position)!!.itemView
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
