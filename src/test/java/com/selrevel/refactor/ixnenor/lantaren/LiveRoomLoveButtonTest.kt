/*
 * Tests the two ways the live room reaches LovesAndSubscriptionsActivity: the room's own love
 * button, and a love choice on a speaker's stage tile. Both tests sign in as a guest in the other
 * account's room through LiveRoomFixture, click, and read the activity that was started from the
 * shadow activity.
 */
package com.selrevel.refactor.ixnenor.lantaren

import app.animation.love.StageAdapter
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The live room's love button opens the loves store, and so does a speaker's love choice when one has too few loves. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomLoveButtonTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theLoveButtonOpensTheLovesStore() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        val live = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")

        // `imageSeven` is the room's love button.
        live.room.binding!!.imageSeven.performClick()

        val started = shadowOf(live.activity).nextStartedActivity
        // Only the target class is compared, not any extras.
        assertEquals(LovesAndSubscriptionsActivity::class.java.name, started.component?.className)
    }

    @Test
    fun aSpeakersLoveChoiceWithTooFewLovesOpensTheLovesStore() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        val live = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")

        // Bob's tile on the stage: its 100 loves choice (love_100_container, bound as secondPanel) holds its icon
        val stage = live.room.binding!!.guideContent.commentsList
        // The lambda is passed so that `assertShownWithSize` can wait for the stage list to lay
        // out position 0, the owner's tile, and it returns the view.
        val choice = assertShownWithSize { (stage.findViewHolderForAdapterPosition(0) as? StageAdapter.StageViewHolder)?.binding?.secondPanel }
        // The account was given no loves, so the choice cannot be paid for and leads to the store
        // instead.
        choice.performClick()

        val started = shadowOf(live.activity).nextStartedActivity
        // The safe call means that a missing activity fails this comparison instead of throwing.
        assertEquals(LovesAndSubscriptionsActivity::class.java.name, started?.component?.className)
    }
}
