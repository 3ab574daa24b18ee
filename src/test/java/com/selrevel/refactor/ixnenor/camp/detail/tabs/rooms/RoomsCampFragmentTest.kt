/*
 * Opens a camp's detail as a member, switches to its second tab and checks the RoomsCampFragment
 * found among the detail's child fragments. Two rooms are seeded: one in this camp and one under
 * camp id "99". An item count of exactly 1 therefore shows that the list keeps to the camp being
 * viewed.
 */
package com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The rooms tab of a camp's detail lists the camp's audio rooms from the server. */
@RunWith(RobolectricTestRunner::class)
class RoomsCampFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun listsTheCampsRooms() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val camp = backend.addCamp("bob@example.test", "Hikers", "Walks every weekend")
        // Ann gets role 3, the role the detail test sees after joining.
        backend.setCampRole(camp, "ann@example.test", 3)
        // addRoom takes the camp id as a string.
        backend.addRoom(camp.toString(), "Morning run")
        backend.addRoom("99", "Other camp's room")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(CampActivity::class.java, CampActivity.createIntent(camp)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        // Safe calls, because the primary fragment may not yet be the detail, or its view may not
        // be bound yet.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? CampDetailFragment)?.binding?.headerText?.text?.toString() == "Hikers" }
        val detail = host.childFragmentManager.primaryNavigationFragment as CampDetailFragment
        // Selecting the tab at index 1 makes the detail add RoomsCampFragment, which is awaited
        // next.
        detail.binding.tabLayout.getTabAt(1)!!.select()
        idleUntil { detail.childFragmentManager.fragments.any { it is RoomsCampFragment } }
        val rooms = detail.childFragmentManager.fragments.filterIsInstance<RoomsCampFragment>().single()
        idleUntil { rooms.roomsAdapter.itemCount == 1 }

        assertEquals(1, rooms.roomsAdapter.itemCount)
        // With one room loaded, the list view is visible.
        assertEquals(View.VISIBLE, rooms.binding.list.visibility)
    }
}
