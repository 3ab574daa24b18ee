/*
 * Drives a live room end to end under Robolectric. The backend is seeded with three accounts, one
 * follow and an exclusive room owned by the second account, and the room is then opened as the
 * first account through LiveRoomFixture. The test waits for the stage list to bind its one row and
 * taps that row's avatar. It then follows the navigation into the bottom sheet and into the
 * profile fragment nested in the sheet's child fragment manager. Each step polls with idleUntil
 * because the list, the navigation and the fragments settle asynchronously, and the follow is
 * confirmed against the backend's record rather than the UI.
 */
package com.selrevel.refactor.ixnenor.userprofileroom

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.animation.love.StageAdapter
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.ixnenor.lantaren.LiveRoomFixture
import com.selrevel.refactor.ixnenor.profile.DvProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** Tapping a user on the live room's stage opens that user's profile sheet with their counts; its follow button follows them. */
@RunWith(RobolectricTestRunner::class)
class UserProfileRoomOptionsBottomSheetTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test starts its own backend, and
     * tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aStageUsersProfileSheetFollowsThem() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        // This follow gives the room owner exactly one follower, which is the "1" the profile
        // later shows.
        backend.follow("cid@example.test", "bob@example.test")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        val live = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")

        val stage = live.room.binding!!.guideContent.commentsList
        // The stage holds only the owner, so one item is expected. The second wait covers the gap
        // between the adapter knowing the item and the RecyclerView laying out its holder.
        assertTrue(live.idleUntil { stage.adapter?.itemCount == 1 })
        assertTrue(live.idleUntil { stage.findViewHolderForAdapterPosition(0) != null })
        val bob = stage.findViewHolderForAdapterPosition(0) as StageAdapter.StageViewHolder
        assertShownWithSize(bob.binding.avatarImage)
        assertTrue("Bob's avatar is inside the room's shown part", bob.binding.avatarImage.getGlobalVisibleRect(Rect()))
        bob.binding.avatarImage.performClick()

        assertTrue(live.idleUntil { live.host.navController.currentDestination?.id == R.id.userProfileRoomOptionsBottomSheet })
        lateinit var sheet: UserProfileRoomOptionsBottomSheet
        // The sheet is captured inside the polling block, so the lateinit is read only after a
        // match was found; reading it earlier would throw.
        assertTrue(live.idleUntil {
            (live.host.childFragmentManager.fragments.firstOrNull { it is UserProfileRoomOptionsBottomSheet } as UserProfileRoomOptionsBottomSheet?)
                ?.also { sheet = it }?.isResumed == true
        })
        lateinit var profile: DvProfileFragment
        assertTrue(live.idleUntil {
            (sheet.childFragmentManager.fragments.firstOrNull { it is DvProfileFragment } as DvProfileFragment?)
                ?.also { profile = it }?.isResumed == true
        })
        // Bob's profile as the server has it: one follower (shareCount holds the followers).
        assertTrue(live.idleUntil { profile.binding.shareCount.text.toString() == "1" })
        assertEquals(android.view.View.VISIBLE, profile.binding.commentCount.visibility)

        assertShownWithSize(profile.binding.commentCount)
        profile.binding.commentCount.performClick()
        // The click alone does not show that the request reached the backend, so the backend's
        // follow record is polled.
        assertTrue(live.idleUntil { backend.follows("ann@example.test", "bob@example.test") })
    }
}
