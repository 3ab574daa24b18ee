/*
 * Runs the public-room creation flow inside the rooms activity against the backend. The rooms
 * list's subtitle opens the create-room sheet in the nav host's child fragment manager. Picking
 * "public" navigates to the create form, whose title is left empty, and its next button goes to
 * the invite list. "create room" there must create one room on the backend and navigate to the
 * room screen. The test then checks that screen joined that room as a public one. Every wait uses
 * the current navigation destination, so it follows the nav graph rather than fragment types.
 */
package com.selrevel.refactor.ixnenor.createroom

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment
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

/** The rooms list's create-room sheet: a public room, its form left untitled, goes on to the invite list, and
 *  "create room" there makes the room on the server and opens it. */
@RunWith(RobolectricTestRunner::class)
class CreateRoomFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Up to 500 rounds of a 20 ms sleep plus a 20 ms advance of the looper's clock, so delayed
     * main-thread work also runs.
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

    @Test
    fun aPublicRoomIsCreatedFromTheSheetAndOpens() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants the app audio recording and storage permissions before the rooms activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(IxneNorActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as RoomsFragment).binding.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is a child of the nav host's fragment manager, and exactly one must be
        // present.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<CreateRoomContainerBottomSheet>().single()
        val types = sheet.childFragmentManager.findFragmentById(R.id.fragment_container) as RoomTypesFragment

        types.requireView().findViewById<View>(R.id.public_room).performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.createRoomFragment }
        val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The title field starts empty and is submitted that way, so the flow must work without a
        // title.
        assertEquals("", form.findViewById<EditText>(R.id.add_title).text.toString())
        form.findViewById<View>(R.id.actionEnd).performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.inviteFriendsFragment }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.create_room).performClick()
        // Creating the room and navigating to the room screen are separate results, so the wait
        // needs both.
        idleUntil { backend.campRoomNames("").isNotEmpty() && host.navController.currentDestination?.id == R.id.lantaRenWithServiceFragment }

        val room = backend.campRoomNames("").single()
        val opened = host.childFragmentManager.primaryNavigationFragment as LantaRenWithServiceFragment
        // The room screen's view model must join the channel named after the room the backend
        // created, with the "public" room type.
        idleUntil { opened.lantaRenViewModel.channelName == room }
        assertEquals(room, opened.lantaRenViewModel.channelName)
        assertEquals("public", opened.lantaRenViewModel.roomType)
    }
}
