/*
 * Handles a tap on an entry of the room's more-options action sheet by running the matching
 * operation on the fragment's view models, event bus or navigation. The fragment supplies the
 * current room and its view models. The shared items list holds the sheet's entries, and it is
 * changed in place when the room is made public. Entries whose action matches no branch do
 * nothing.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.chat.listeners.JsonParser
import app.chatroom.model.ChatroomStatus
import app.common.actionsheet.ActionSheetItem
import com.selrevel.R

/**
 * The class is itself a function value, so an instance can be passed directly as the sheet's
 * item-click callback.
 */
class MoreOptionsAction(
    private val fragment: LantaRenWithServiceFragment,
    private val items: MutableList<ActionSheetItem>
) : (ActionSheetItem) -> Unit {

    override fun invoke(item: ActionSheetItem) {
        when (item.action) {
            R.string.make_room_public -> {
                fragment.lantaRenViewModel.makeRoomPublic(fragment.getRoom().name)

                // Removes the tapped entry from the caller's list, so a later showing of the same
                // list no longer offers it.
                items.removeAt(items.indexOf(item))
            }
            R.string.end_room -> {
                fragment.lantaRenViewModel.endRoom(fragment.getRoom().name)
            }

            R.string.dv_room_option_disable_chatroom -> {
                // This only acts when the status the view model started with matches. Otherwise a
                // toast is shown and nothing is sent to the API or the event bus.
                if (fragment.chatroomViewModel.initialChatroomStatus is ChatroomStatus.Closed) {
                    fragment.chatroomViewModel.changeChatroomStatusApi(ChatroomStatus.Open, fragment.getRoom().name)
                    fragment.eventBusMediator.sendDisableChatroom()
                } else {
                    Toast.makeText(fragment.requireContext(), "We couldn't enable the chat.", Toast.LENGTH_LONG).show()
                }
            }
            R.string.dv_room_option_enable_chatroom -> {
                if (fragment.chatroomViewModel.initialChatroomStatus is ChatroomStatus.Open) {
                    fragment.chatroomViewModel.changeChatroomStatusApi(ChatroomStatus.Closed, fragment.getRoom().name)
                    fragment.eventBusMediator.sendEnableChatroom()
                } else {
                    Toast.makeText(fragment.requireContext(), "We couldn't enable the chat.", Toast.LENGTH_LONG).show()
                }
            }
            R.string.change_room_topic -> {
                fragment.lantaRenViewModel.uiEvents.value = LantaRenViewModel.UiEvent.Unmuted
            }
            R.string.report_room -> {
                fragment.lantaRenViewModel.uiEvents.value = LantaRenViewModel.UiEvent.ReportRoom(fragment.getRoom().id)
            }
            R.string.community_guidelines -> {
                // The page address is built by appending the path to the base string and is opened
                // by whatever app handles ACTION_VIEW.
                val apiUrl = "https://app.example/"
                val url = "$apiUrl" + "direct-voice-guidelines"
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                fragment.startActivity(browserIntent)
            }
            R.string.pin_link_dv_button_sheet -> {
                val action = LantaRenWithServiceFragmentDirections.actionLantaRenWithServiceFragmentToPinLinkDialog()
                JsonParser.navigateIfPresent(fragment.findNavController(), action)
            }
        }
    }
}
