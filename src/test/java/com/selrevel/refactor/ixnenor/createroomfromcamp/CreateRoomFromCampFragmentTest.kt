/*
 * Tests creating a room inside a camp, starting from the intent the camps sheet sends. `openForm`
 * logs in and builds a `Camp` in the shape the server lists it. It starts the rooms activity with
 * that camp and waits for the camp form. `openInviteList` fills the form and moves to the invite
 * list. The tests check that the room is created in that camp and opened, that only mutual
 * followers can be invited, and that the camp card lets the user switch to another camp. `host` is
 * set in `openForm`, so every test must call it before anything that uses `host`.
 */
package com.selrevel.refactor.ixnenor.createroomfromcamp

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.voiceroomfromcamp.LantaRenFromCamp
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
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

/** A room made from a camp: the camp's create-room intent opens the form, its next step the invite list, and
 *  "create room" there makes the room in that camp on the server, inviting the friends picked, and opens it. */
@RunWith(RobolectricTestRunner::class)
class CreateRoomFromCampFragmentTest {

    private val backend = BackendStandIn().start()
    /**
     * Assigned by `openForm`; reading it earlier throws.
     */
    private lateinit var host: NavHostFragment

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Bounded wait of up to 500 rounds: a 20 ms sleep, then a 20 ms advance of the looper's clock.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        // a navigation's fragment transaction is still pending when the destination changes
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Ann opens the form as the camps sheet does (the "camp" extra, the camp as the server lists it). */
    private fun openForm(campId: Int): android.view.View {
        // Logs in as the first account, which each test must have added on the backend beforehand.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Builds three title/description rule pairs, six JSON fields in all, joined by commas for
        // splicing into the camp's attributes.
        val rules = (1..3).joinToString(",") { """"rule_title_$it":"","rule_description_$it":""""" }
        // The id is the one the backend gave the camp, so requests made from the form refer to a
        // camp the backend knows.
        val camp = Gson().fromJson("""{"id":$campId,"type":"camps","attributes":{"name":"Jazz lovers","description":"Jazz",
            "media":"","type":"public","members_count":1,"is_my_camp":true,"role_id":1,$rules}}""", Camp::class.java)
        // The cast selects the `Parcelable` overload of `putExtra`; "canChangeCamp" is set to true
        // as the camps sheet does.
        val intent = Intent(app, IxneNorActivity::class.java).putExtra("camp", camp as android.os.Parcelable).putExtra("canChangeCamp", true)
        val activity = Robolectric.buildActivity(IxneNorActivity::class.java, intent).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // With a "camp" extra, the activity's navigation ends on the camp's create-room form.
        idleUntil { host.navController.currentDestination?.id == R.id.createRoomFromCampFragment }
        val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The form shows the camp passed in the intent.
        assertEquals("Jazz lovers", form.findViewById<TextView>(R.id.name_camp).text.toString())
        return form
    }

    /** ... names the room and goes on to the invite list. */
    private fun openInviteList(campId: Int) {
        // The tag field is filled as well as the title before moving on.
        val form = openForm(campId)
        form.findViewById<EditText>(R.id.add_title).setText("Camp jam")
        form.findViewById<EditText>(R.id.add_tag).setText("late set")
        form.findViewById<TextView>(R.id.actionEnd).performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.inviteFriendsFragment }
        assertEquals(R.id.inviteFriendsFragment, host.navController.currentDestination?.id)
    }

    /**
     * Re-read on each call because the primary fragment changes with navigation.
     */
    private fun inviteView() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun theRoomIsCreatedInTheCamp() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val campId = backend.addCamp("ann@example.test", "Jazz lovers", "Jazz")
        openInviteList(campId)

        inviteView().findViewById<TextView>(R.id.create_room).performClick()
        // Waits for both the room on the backend and the navigation to the camp room screen.
        idleUntil { backend.campRoomNames(campId.toString()).isNotEmpty() && host.navController.currentDestination?.id == R.id.lantaRenFromCamp }

        assertEquals(R.id.lantaRenFromCamp, host.navController.currentDestination?.id)
        // Exactly one room was created in this camp.
        assertEquals(1, backend.campRoomNames(campId.toString()).size)
        // the new room opens, showing its topic
        val room = host.childFragmentManager.primaryNavigationFragment as LantaRenFromCamp
        idleUntil { room.binding?.guideContent?.nameText?.text?.toString() == "Camp jam" }
        assertEquals("Camp jam", room.binding!!.guideContent.nameText.text.toString())
    }

    @Test
    fun inviteFriendsListsMutualFollowersAndInvitesThePickedOne() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        backend.follow("ann@example.test", "bob@example.test")
        backend.follow("bob@example.test", "ann@example.test")
        // Only the second account follows the first both ways; the third follows one way, so only
        // the second may be listed.
        backend.follow("cid@example.test", "ann@example.test")
        val campId = backend.addCamp("ann@example.test", "Jazz lovers", "Jazz")
        openInviteList(campId)

        val list = inviteView().findViewById<RecyclerView>(R.id.recycler)
        idleUntil { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        // One row means the one-way follower was left out.
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("Bob", row.findViewById<TextView>(R.id.name_user).text.toString())
        // `img_add` picks the user in the row for inviting.
        row.findViewById<android.view.View>(R.id.img_add).performClick()
        inviteView().findViewById<TextView>(R.id.create_room).performClick()
        // The room and its invitations may reach the backend separately, so the wait checks for
        // both.
        idleUntil { backend.campRoomNames(campId.toString()).isNotEmpty() && backend.roomInvites(backend.campRoomNames(campId.toString())[0]).isNotEmpty() }

        val room = backend.campRoomNames(campId.toString()).single()
        // The invitation is stored by the invited user's account id, not by email.
        assertEquals(listOf(backend.accountId("bob@example.test")), backend.roomInvites(room))
    }

    @Test
    fun theCampCardOpensTheCampListAndThePickedCampReplacesIt() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val campId = backend.addCamp("ann@example.test", "Jazz lovers", "Jazz")
        // A second camp of the same user gives the camp list something to switch to.
        backend.addCamp("ann@example.test", "Folk club", "Folk")
        val card = openForm(campId).findViewById<android.view.View>(R.id.camp)
        // the card holds the camp's picture and name, so a finger can hit it
        assertShownWithSize(card)
        // The card is the camp row in the form; tapping it navigates to the camp picker.
        card.performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.changeCampFragment }

        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.camps)
        // Waits for at least two rows, since the user has two camps.
        idleUntil { list.adapter != null && list.childCount > 1 }
        // Looks for the row among those laid out, matched by title, because their order is not
        // fixed here.
        val folk = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(R.id.title)?.text?.toString() == "Folk club" }
        folk.performClick()
        // Picking a camp goes back to the form.
        idleUntil { host.navController.currentDestination?.id == R.id.createRoomFromCampFragment }

        val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The form now shows the picked camp in place of the one from the intent.
        assertEquals("Folk club", form.findViewById<TextView>(R.id.name_camp).text.toString())
    }
}
