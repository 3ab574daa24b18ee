/*
 * Walks the whole camp creation flow in CampActivity against BackendStandIn: the camp list's
 * create button, the form, the invite list and the new camp's detail. The form is filled by
 * setting its inputs and by writing the interest picker's result straight into interestsViewModel.
 * Each navigation is awaited by polling the navigation host's primary fragment. The result is
 * checked on screen and on the server through campExists, campRole and campInvites.
 */
package com.selrevel.refactor.ixnenor.camp.create

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.common.data.remote.model.RoomUserItem
import app.ixnenor.roomusers.UserAdapter
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment
import com.selrevel.refactor.ixnenor.camp.inviteuserfromcreation.InviteCampFragment
import com.selrevel.refactor.ixnenor.camp.list.CampsFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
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
import java.time.Duration

/** "Create camp" on the camp list opens the form (the user may create camps); name and interest filled, "next"
 *  opens the invite list, and inviting a friend there creates the camp on the server, led by the user, with the
 *  friend invited, and opens its detail. */
@RunWith(RobolectricTestRunner::class)
class CreateCampFragmentTest {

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
    fun createsACampWithAnInvitedFriend() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        // Without an intent the activity starts on CampsFragment, which is read right away without
        // waiting.
        val activity = Robolectric.buildActivity(CampActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment }
        val camps = current() as CampsFragment
        assertShownWithSize(camps.binding.createCamp)
        camps.binding.createCamp.performClick()
        idleUntil { current() is CreateCampFragment }

        val form = current() as CreateCampFragment
        // the interests field, which opens the interest picker, can be hit
        assertShownWithSize(form.binding.suggestedInterests)
        form.binding.searchInput.setText("Runners")
        form.binding.descriptionInput.text = "Early laps"
        // what the interest picker leaves when one interest is chosen
        form.interestsViewModel.selectedOptions.value = linkedMapOf(3 to RoomUserItem(3, "Sport", "", "interest"))
        // Lets observers of selectedOptions react before next is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        // On the form, actionEnd is the next action that opens the invite list.
        form.requireView().findViewById<TextView>(R.id.actionEnd).performClick()
        idleUntil { current() is InviteCampFragment }

        val invite = current() as InviteCampFragment
        val list: RecyclerView = invite.binding.contentState.resultsList
        idleUntil { (invite.adapter?.users?.any { it.user.name == "Bob" }) == true }
        val bobRow = invite.adapter!!.users.indexOfFirst { it.user.name == "Bob" }
        var frames = 0
        // Unlike idleUntil, this advances the looper clock 20 ms per pass without sleeping, for at
        // most 100 passes or about 2 seconds of looper time, until Bob's row is laid out.
        while (list.findViewHolderForAdapterPosition(bobRow) == null && frames++ < 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val inviteBob = (list.findViewHolderForAdapterPosition(bobRow) as UserAdapter.UserViewHolder).binding.imageOne
        assertShownWithSize(inviteBob)
        inviteBob.performClick()
        // On the invite list, actionEnd finishes creation. campExists is checked as soon as the
        // detail shows, with no further wait.
        invite.requireView().findViewById<TextView>(R.id.actionEnd).performClick()
        idleUntil { current() is CampDetailFragment }

        assertTrue(backend.campExists("Runners"))
        val detail = current() as CampDetailFragment
        idleUntil { detail.binding.headerText.text.toString() == "Runners" }
        assertEquals("Runners", detail.binding.headerText.text.toString())
        // detail.args.campId is the id of the created camp. Ann's role there is expected to be 1,
        // and Bob's invitation is stored with 3.
        assertEquals(1, backend.campRole(detail.args.campId, "ann@example.test"))
        assertEquals(mapOf("bob@example.test" to 3), backend.campInvites(detail.args.campId))
    }
}
