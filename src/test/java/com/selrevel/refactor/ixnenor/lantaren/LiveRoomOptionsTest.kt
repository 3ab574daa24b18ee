package com.selrevel.refactor.ixnenor.lantaren

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chatroom.model.ChatroomInformationModel
import com.google.gson.Gson
import com.selrevel.R
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet
import com.selrevel.refactor.ixnenor.LantaRenService
import com.selrevel.refactor.ixnenor.optionsroom.ChangeRoomTopicDialog
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn
import kotlin.concurrent.thread

/** The host's room options and the voice service that the room starts. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomOptionsTest {

    private val backend = BackendStandIn().start()
    private var voiceService: ServiceController<LantaRenService>? = null

    @After
    fun tearDown() {
        // the service answers "check" broadcasts until it is destroyed, for the tests that run after this one too
        voiceService?.destroy()
        backend.stop()
    }

    @Test
    fun theHostChangesTheTopicFromTheMoreOptionsSheetAndABlankOneIsIgnored() {
        // the room offers its more-options sheet once its chat service has recorded the chat as connected
        val (live, sheet) = openMoreOptions(ChatroomInformationModel(id = "chat-1", chatroomName = "jazz-club", chatroomStatus = "disabled", serviceStatus = "connected"))
        val room = live.room
        sheet.clickListener(sheet.itemList.first { it.action == R.string.change_room_topic })
        lateinit var dialog: ChangeRoomTopicDialog
        assertTrue(live.idleUntil {
            (room.childFragmentManager.fragments.firstOrNull { it is ChangeRoomTopicDialog } as ChangeRoomTopicDialog?)
                ?.also { dialog = it }?.isResumed == true
        })

        dialog.binding.editText.setText("  ")
        dialog.binding.secondText.performClick()
        assertTrue(dialog.isAdded)
        dialog.binding.editText.setText("Cool jazz")
        dialog.binding.secondText.performClick()
        assertTrue(live.idleUntil { room.binding!!.guideContent.nameText.text.toString() == "Cool jazz" })

        assertEquals("Cool jazz", backend.roomTopic("jazz-club"))
    }

    @Test
    fun theHostTurnsTheRoomsChatOnFromTheMoreOptionsSheet() {
        // the chat service has recorded the room's chat as connected and turned off, its user as one who may write
        val (live, sheet) = openMoreOptions(
            ChatroomInformationModel(id = "chat-1", chatroomName = "jazz-club", chatroomStatus = "disabled", userStatus = "enabled", serviceStatus = "connected")
        )
        val room = live.room
        val chatOptions = listOf(R.string.dv_room_option_enable_chatroom, R.string.dv_room_option_disable_chatroom)
        assertEquals(listOf(R.string.dv_room_option_enable_chatroom), sheet.itemList.map { it.action }.filter { it in chatOptions })

        sheet.clickListener(sheet.itemList.first { it.action == R.string.dv_room_option_enable_chatroom })

        assertTrue(live.idleUntil { backend.chatroomStatus("jazz-club") == "enabled" })
        // the room's chat icon comes on once the server has taken the change
        assertTrue(live.idleUntil { room.lantaRenViewModel.chatroomToggleLiveData.value == true })
    }

    @Test
    fun theVoiceServiceAnswersARoomCheckWithItsRoom() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        val live = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")
        val voice = live.startedServices.last { it.component?.className == LantaRenService::class.java.name }
        voiceService = Robolectric.buildService(LantaRenService::class.java, voice).create().startCommand(0, 1)

        // what a camp's rooms tab asks before it lets the user join another room
        var checked: Intent? = null
        val broadcasts = LocalBroadcastManager.getInstance(live.activity)
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                checked = intent
            }
        }, IntentFilter("checked"))
        assertTrue(live.idleUntil {
            broadcasts.sendBroadcastSync(Intent("check"))
            checked != null
        })

        assertEquals("jazz-club", Gson().fromJson(checked!!.getStringExtra("ROOM"), Room::class.java).name)
    }

    /** Ann's room jazz-club opened by her, its chat service having recorded [chat], and its more-options sheet opened. */
    private fun openMoreOptions(chat: ChatroomInformationModel): Pair<LiveRoomFixture, ModalBottomSheet> {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addExclusiveRoom("ann@example.test", "jazz-club", "Late jazz", 0)
        val live = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")
        val room = live.room
        thread { room.chatroomViewModel.chatroomUseCase.repository.chatroomDatabase.chatroomDao().saveChatroomInfo(chat) }.join()
        assertTrue(live.idleUntil { room.binding!!.imageThree.hasOnClickListeners() })
        room.binding!!.imageThree.performClick()
        assertTrue(live.idleUntil { live.activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") != null })
        return live to live.activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as ModalBottomSheet
    }
}
