/*
 * Opens the landing screen as a logged-in user who owns one post, finds the feed fragment two
 * navigation levels down, and taps the post header's close button to open the action sheet. The
 * helpers find the header among the feed list's laid-out rows, look up the sheet by its tag, and
 * read the first TextView of a row. await keeps idling the main looper, because the feed fills
 * from the backend and its views appear only after queued work runs. The test then taps the delete
 * row to check that a confirmation dialog replaces the sheet.
 */
package com.selrevel.refactor.common.actionsheet

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import com.selrevel.refactor.mainfeed.MainFeedFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.customviews.CustomViewFeedHeader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** The menu of one's own feed post opens the action sheet with edit and delete; delete asks to confirm. */
@RunWith(RobolectricTestRunner::class)
class ModalBottomSheetTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun ownPostMenuOffersEditAndDeleteAndDeleteAsksToConfirm() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "First light")
        // Logs in against the backend's URL before the activity is built.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        val feed = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as MainFeedFragment
        // The header exists only once a post row has been laid out in the feed list.
        await { header(feed) != null }

        // The header's closeButton is the control that opens the post menu.
        header(feed)!!.binding.closeButton.performClick()
        await { sheet(activity)?.view != null }

        val list = sheet(activity)!!.binding.recyclerView
        // The user's own post gives exactly two rows, edit and then delete, in that order.
        await { list.childCount == 2 }
        val texts = (0 until list.childCount).map { rowText(list, it) }
        assertEquals(listOf(activity.getString(R.string.post_option_edit), activity.getString(R.string.post_option_delete)), texts)

        // Row 1 is delete, per the order asserted above.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the latest dialog is not an AppCompat AlertDialog.
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(activity.getString(R.string.delete_post_confirmation_message),
            confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The sheet has been removed by the time the confirmation is showing.
        assertNull(sheet(activity))
    }

    /**
     * Returns the header of the first laid-out row that has one, or null while the list has no
     * such row.
     */
    private fun header(feed: MainFeedFragment): CustomViewFeedHeader? =
        (0 until feed.binding.feedList.childCount).firstNotNullOfOrNull {
            feed.binding.feedList.getChildAt(it).findViewById<CustomViewFeedHeader>(R.id.header)
        }

    /**
     * Null when no fragment holds that tag, that is, when the sheet is closed or not yet added.
     */
    private fun sheet(activity: LandingContainer) =
        activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as ModalBottomSheet?

    private fun rowText(list: RecyclerView, position: Int): String {
        // Returns the text of the first direct TextView child, or an empty string if there is
        // none. Deeper TextViews are not searched.
        val row = list.getChildAt(position) as android.view.ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()?.text?.toString() ?: ""
    }

    /**
     * Same polling as the other tests: up to 10 seconds with 20 ms pauses, and no error on
     * timeout.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
