package com.selrevel.refactor.misabex.item

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.firebase.provider.FirebaseInitProvider
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.comments.CommentsFragment
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.misabex.feed.MisabexFeedFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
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
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn
import java.time.Duration

/**
 * The more menu of one's own flick deletes it on the backend; with no flick left the feed goes back to the category. The
 * flick's comments list what was said on it and take a new one. A love choice that asks for more loves than one has
 * opens the loves store. A flick's author, follow, its controls and its caption lie over its video, where a finger
 * reaches them.
 */
@RunWith(RobolectricTestRunner::class)
class MisabexItemFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /**
     * Ann signs in and opens the flicks from discover's flicks category; the feed's item once [ready] holds (by default
     * once it can be used: her own flick).
     */
    private fun openFlick(
        ready: (MisabexItemFragment) -> Boolean = { it.itemViewModel.canInteract.value == true }
    ): Pair<LandingContainer, MisabexItemFragment> {
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.selrevel.firebaseinitprovider")
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", true).commit()
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverHomeFragment
        home.childFragmentManager.fragments.filterIsInstance<DiscoverHomeContentFragment>().single()
            .binding.customViewDiscoverMisabex.binding.secondLabel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverInternalsFragment)
            .binding.topIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val feed = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MisabexFeedFragment
        var item: MisabexItemFragment? = null
        waitFor {
            item = feed.childFragmentManager.fragments.filterIsInstance<MisabexItemFragment>().firstOrNull()
            item?.let(ready) == true
        }
        return activity to item!!
    }

    @Test
    fun theFlicksCommentsListWhatWasSaidAndTakeANewOne() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val flick = backend.addMisabexVideo("ann@example.test", "My flick")
        backend.commentOnMisabexVideo("bob@example.test", flick, "Nice flick")
        val (activity, item) = openFlick()
        val comments = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as CommentsFragment
        waitFor { texts(comments) == listOf("Nice flick") }
        assertEquals(listOf("Nice flick"), texts(comments))

        // the comments button (the binding names it likeIcon) opens the comments sheet, which shows Bob's comment
        assertShownWithSize(item.binding.likeIcon)
        item.binding.likeIcon.performClick()
        assertShownWithSize { comments.binding.resultList.findViewHolderForAdapterPosition(0)?.itemView }

        // Ann types a new comment into the sheet's input and sends it, and it goes to the flick
        assertShownWithSize(comments.binding.searchInput)
        comments.binding.searchInput.setText("Thanks")
        assertShownWithSize(comments.binding.hintText)
        comments.binding.hintText.performClick()
        waitFor { texts(comments).size == 2 }
        assertEquals(setOf("Nice flick", "Thanks"), texts(comments).toSet())
    }

    private fun texts(comments: CommentsFragment) =
        (comments.binding.resultList.adapter as app.post.adapter.PostCommentsAdapter).items.map { it.userComment }

    @Test
    fun deletingTheOnlyOwnFlickGoesBack() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addMisabexVideo("ann@example.test", "My flick")
        val (activity, item) = openFlick()

        // the more button (the binding names it followIcon) opens the action sheet; its "delete" row asks first
        item.binding.followIcon.performClick()
        waitFor { item.childFragmentManager.findFragmentByTag("ModalBottomSheet") != null }
        val sheet = item.childFragmentManager.findFragmentByTag("ModalBottomSheet") as ModalBottomSheet
        assertEquals(listOf(R.string.edit_caption, R.string.post_option_delete), sheet.itemList.map { it.action })
        sheet.clickListener(sheet.itemList.first { it.action == R.string.post_option_delete })
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { backend.misabexVideos().isEmpty() && activity.navController.currentDestination?.id != R.id.misabexFeedFragment }
        assertEquals(emptyList<String>(), backend.misabexVideos())
        assertEquals(R.id.discoverInternalsFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aLoveChoiceWithTooFewLovesOpensTheLovesStore() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addMisabexVideo("ann@example.test", "My flick")
        val (activity, item) = openFlick()

        // the 100 loves choice (love_100_container, bound as bottomLayout) holds its icon; Ann has no loves to give
        val choice = item.binding.bottomLayout
        assertShownWithSize(choice)
        choice.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LovesAndSubscriptionsActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun aFlicksAuthorFollowControlsAndCaptionLieOverItsVideo() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addMisabexVideo("bob@example.test", "Sunset #sea")
        val (_, item) = openFlick {
            it.binding.descriptionGroup.tv.text.toString() == "Sunset #sea" && it.binding.timeText.text.isNotEmpty()
        }
        val binding = item.binding

        // Bob's name (the binding names it timeText), follow (titleText), like (shareIcon), love (saveIcon), comments
        // (likeIcon), share (moreIcon) and the caption: each is shown, and a finger at its middle reaches it, not the player
        assertEquals("@Bob", binding.timeText.text.toString())
        for (control in listOf(binding.timeText, binding.titleText, binding.shareIcon, binding.saveIcon,
                binding.likeIcon, binding.moreIcon, binding.descriptionGroup)) {
            assertShownWithSize(control)
            val at = IntArray(2).also { control.getLocationInWindow(it) }
            val reached = viewReachedAt(control.rootView, at[0] + control.width / 2, at[1] + control.height / 2)
            assertTrue("${control.javaClass.simpleName} ${control.tag ?: control.id} is under ${reached?.javaClass?.name}",
                generateSequence(reached) { it.parent as? View }.any { it === control })
        }
    }

    /**
     * The view a touch at (x, y) in the window goes to, as touch dispatch finds it: from the root, the children in reverse
     * drawing order, each visible one whose bounds hold the point, deepest first; a view takes the touch when it is
     * clickable or a player view (which takes touches for its controller), else the touch goes on to the views below.
     */
    private fun viewReachedAt(view: View, x: Int, y: Int): View? {
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map { view.getChildAt(it) }.sortedBy { it.z }
            for (child in children.reversed()) {
                val at = IntArray(2).also { child.getLocationInWindow(it) }
                if (child.visibility == View.VISIBLE &&
                    x >= at[0] && x < at[0] + child.width && y >= at[1] && y < at[1] + child.height) {
                    viewReachedAt(child, x, y)?.let { return it }
                }
            }
        }
        val takes = view.isClickable || view.isLongClickable || view.javaClass.name.startsWith("com.google.android.exoplayer2.ui.")
        return view.takeIf { takes }
    }
}
