package com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog

import android.app.ActivityManager
import android.content.ComponentName
import android.widget.TextView
import app.chatroom.model.ChatroomInformationModel
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet
import com.selrevel.refactor.ixnenor.LantaRenService
import com.selrevel.refactor.ixnenor.lantaren.LiveRoomFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import kotlin.concurrent.thread

/** The room's master moderator pins a link from the room's more-options sheet: the server keeps it and the room shows it;
 *  the voice service keeps it too and gives it back when she comes back to the room. */
@RunWith(RobolectricTestRunner::class)
class PinLinkDialogTest {

    private val backend = BackendStandIn().start()

    private var voiceService: ServiceController<LantaRenService>? = null

    @After
    fun tearDown() {
        // the service answers "check" broadcasts until it is destroyed, for the tests that run after this one too
        voiceService?.destroy()
        backend.stop()
    }

    @Test
    fun theMasterModeratorPinsALinkFromTheMoreOptionsSheet() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addExclusiveRoom("ann@example.test", "jazz-club", "Late jazz", 0)
        val live = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")
        val room = live.room
        val voice = live.startedServices.last { it.component?.className == LantaRenService::class.java.name }
        voiceService = Robolectric.buildService(LantaRenService::class.java, voice).create().startCommand(0, 1)
        // The room's check that its voice service still runs (isInLiveRoom) when she comes back.
        val activityManager = live.activity.getSystemService(ActivityManager::class.java)
        shadowOf(activityManager).setServices(listOf(ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(live.activity, LantaRenService::class.java) }))
        // The room's chat service (ChatRoomService, not started here) records the chat as connected; the room then
        // offers its more-options sheet.
        thread {
            room.chatroomViewModel.chatroomUseCase.repository.chatroomDatabase.chatroomDao().saveChatroomInfo(
                ChatroomInformationModel(id = "chat-1", chatroomName = "jazz-club", chatroomStatus = "disabled", serviceStatus = "connected")
            )
        }.join()
        assertTrue(live.idleUntil { room.binding!!.imageThree.hasOnClickListeners() })

        room.binding!!.imageThree.performClick()
        assertTrue(live.idleUntil { live.activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") != null })
        val sheet = live.activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as ModalBottomSheet
        sheet.clickListener(sheet.itemList.first { it.action == R.string.pin_link_dv_button_sheet })
        assertTrue(live.idleUntil { live.host.navController.currentDestination?.id == R.id.pinLinkDialog })
        lateinit var dialog: PinLinkDialog
        assertTrue(live.idleUntil {
            (live.host.childFragmentManager.fragments.firstOrNull { it is PinLinkDialog } as PinLinkDialog?)
                ?.also { dialog = it }?.isResumed == true
        })

        dialog.binding.input.setText("https://example.com/setlist")
        dialog.binding.button.performClick()
        assertTrue(live.idleUntil { room.lantaRenViewModel.pinLinkData != null })

        assertEquals("https://example.com/setlist", backend.pinnedLink("jazz-club"))
        assertEquals("example.com", room.lantaRenViewModel.pinLinkData!!.title)
        assertTrue(live.idleUntil { live.host.navController.currentDestination?.id == R.id.lantaRenWithServiceFragment })
        // The room shows the pin (showPinLink) with the link's title, on the screen at the top of the room's content.
        val pin = room.binding!!.guideContent.divider
        assertTrue(live.idleUntil { pin.isShown })
        assertShownWithSize(pin)
        assertEquals("example.com", pin.findViewById<TextView>(R.id.tv_pin_link_title)?.text?.toString())

        // A tap on the pin hides it; coming back to the room (from another app), the room asks the voice service for the pin
        // and shows it again.
        pin.performClick()
        assertFalse(pin.isShown)
        live.controller.pause().stop().start().resume()
        assertTrue(live.idleUntil { pin.isShown })
        assertEquals("example.com", pin.findViewById<TextView>(R.id.tv_pin_link_title)?.text?.toString())
    }
}
