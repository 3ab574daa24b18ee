package com.selrevel.refactor.ixnenor.createroom

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.ui.feed.view.DialogAllContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The create-room sheet, opened from the posts dialog, starts a room of the chosen type in the rooms screen. */
@RunWith(RobolectricTestRunner::class)
class CreateRoomContainerBottomSheetTest {

    @Test
    fun choosingARoomTypeStartsThatRoomInTheRoomsScreen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CreateRoomContainerBottomSheet().show(host.supportFragmentManager, DialogAllContent::class.java.name)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag(DialogAllContent::class.java.name) as CreateRoomContainerBottomSheet
        val types = sheet.childFragmentManager.findFragmentById(R.id.fragment_container) as RoomTypesFragment

        types.requireView().findViewById<View>(R.id.private_room).performClick()

        val started = shadowOf(host).nextStartedActivity
        assertEquals(IxneNorActivity::class.java.name, started.component!!.className)
        assertEquals("private", started.getStringExtra("goTo"))
    }
}
