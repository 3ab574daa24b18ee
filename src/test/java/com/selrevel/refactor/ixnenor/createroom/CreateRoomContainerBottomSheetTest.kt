/*
 * Tests the create-room bottom sheet shown directly on an activity under the posts dialog's tag.
 * Its first page lists room types. A plain type such as private starts the rooms activity with a
 * "goTo" extra naming it. The camp type instead swaps the sheet's container to a list of the
 * user's camps, where picking a camp starts the rooms activity with that camp. The last test
 * recreates the activity and checks that the camps page and the back-stack step to the room types
 * survive.
 */
package com.selrevel.refactor.ixnenor.createroom

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.campsfromcreateroom.sheet.CampsFromCreateRoomFragment
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.feed.view.DialogAllContent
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
import standin.backend.BackendStandIn

/** The create-room sheet, opened from the posts dialog, starts a room of the chosen type in the rooms screen. */
@RunWith(RobolectricTestRunner::class)
class CreateRoomContainerBottomSheetTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun choosingARoomTypeStartsThatRoomInTheRoomsScreen() {
        // The private-room path needs no login or backend data, so a bare activity is enough as
        // the host.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Shows the sheet under the posts dialog's tag, and the looper is then run so the show
        // transaction and the sheet's own child fragment are committed.
        CreateRoomContainerBottomSheet().show(host.supportFragmentManager, DialogAllContent::class.java.name)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag(DialogAllContent::class.java.name) as CreateRoomContainerBottomSheet
        // The sheet's container starts on the room types page.
        val types = sheet.childFragmentManager.findFragmentById(R.id.fragment_container) as RoomTypesFragment

        types.requireView().findViewById<View>(R.id.private_room).performClick()

        // Robolectric records started activities instead of launching them; `nextStartedActivity`
        // returns the intent the click produced.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(IxneNorActivity::class.java.name, started.component!!.className)
        assertEquals("private", started.getStringExtra("goTo"))
    }

    @Test
    fun theCampTypeListsTheUsersCampsAndAPickedCampOpensItsRoomForm() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val campId = backend.addCamp("ann@example.test", "Jazz lovers", "Jazz")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // the posts dialog shows the sheet over the app's main screen
        val host = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        CreateRoomContainerBottomSheet().show(host.supportFragmentManager, DialogAllContent::class.java.name)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag(DialogAllContent::class.java.name) as CreateRoomContainerBottomSheet
        (sheet.childFragmentManager.findFragmentById(R.id.fragment_container) as RoomTypesFragment)
            .requireView().findViewById<View>(R.id.camp_room).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val camps = sheet.childFragmentManager.findFragmentById(R.id.fragment_container) as CampsFromCreateRoomFragment
        val list = camps.binding.camps
        // The camps arrive over the network, so this waits up to 10 seconds of wall-clock time for
        // the first row.
        val end = System.currentTimeMillis() + 10000
        while (list.childCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        list.getChildAt(0).performClick()

        val started = shadowOf(host).nextStartedActivity
        assertEquals(IxneNorActivity::class.java.name, started.component!!.className)
        // The started intent carries the picked camp as a parcelable whose id matches the camp
        // created on the backend.
        assertEquals(campId, started.getParcelableExtra<Camp>("camp")!!.id)
        assertEquals(true, started.getBooleanExtra("canChangeCamp", false))
    }
    @Test
    fun theCampsPageAndTheWayBackToRoomTypesSurviveARecreate() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val controller = Robolectric.buildActivity(LandingContainer::class.java).setup()
        CreateRoomContainerBottomSheet().show(controller.get().supportFragmentManager, DialogAllContent::class.java.name)
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up again each time, because `recreate()` destroys and rebuilds the activity with
        // new fragment instances.
        val sheet = { controller.get().supportFragmentManager.findFragmentByTag(DialogAllContent::class.java.name) as CreateRoomContainerBottomSheet }
        val shown = { sheet().childFragmentManager.findFragmentById(R.id.fragment_container) }
        (shown() as RoomTypesFragment).requireView().findViewById<View>(R.id.camp_room).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // `recreate()` rebuilds the activity, and its fragments are restored from saved state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored sheet must still show the camps page, not fall back to the room types.
        assertTrue(shown() is CampsFromCreateRoomFragment)
        // Popping the back stack returns to the room types only if the camps page was added with a
        // back-stack entry that survived the recreate.
        sheet().childFragmentManager.popBackStackImmediate()
        (shown() as RoomTypesFragment).requireView().findViewById<View>(R.id.camp_room).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The restored room types page still responds, opening the camps page again.
        assertTrue(shown() is CampsFromCreateRoomFragment)
    }
}
