/*
 * Tests that a room tied to a camp shows the camp in the live room's guide header and links to it.
 * The backend attaches camp 7 to the room, and the signed-in user, who is not the owner, opens the
 * room through LiveRoomFixture. The test then taps the header's container and reads the activity
 * that was started.
 */
package com.selrevel.refactor.ixnenor.lantaren

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** A room held in a camp shows the camp's name in the live room; tapping it opens that camp. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomCampTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theCampNameOpensTheRoomsCamp() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        backend.setRoomCamp("jazz-club", 7, "Night owls")
        val live = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")
        val info = live.room.binding!!.guideContent
        // The camp name is shown in capitals, and `trim` ignores padding around it.
        assertEquals("NIGHT OWLS", info.headerText.text.toString().trim())

        info.container.performClick()

        val started = shadowOf(live.activity).nextStartedActivity
        // The click starts an activity by URI, carrying the camp's id as the `campId` query value.
        assertEquals("exampleapp://camp?campId=7", started.data.toString())
    }
}
