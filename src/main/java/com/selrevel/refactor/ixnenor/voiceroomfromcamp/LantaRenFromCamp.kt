/*
 * Opens the voice room from the camp navigation graph. It overrides the base fragment's navigation
 * hooks: going to a chatroom uses the camp-specific directions, and going back either finishes the
 * activity or navigates back, depending on the haveFinishActivity argument. Leaving the room runs
 * the base leave logic and then this back navigation.
 */
package com.selrevel.refactor.ixnenor.voiceroomfromcamp

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.chat.listeners.JsonParser
import app.lantaren.camp.ActionLantaRenFromCampToChatroomFragment
import app.lantaren.camp.LantaRenFromCampArgs
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

class LantaRenFromCamp : LantaRenWithServiceFragment() {

    private val args by navArgs<LantaRenFromCampArgs>()

    override fun navigateToChatroom(
        chatroomId: String,
        username: String,
        action: String,
        avatar: String,
        host: String,
        title: String,
        userId: String,
        channelName: String,
        nickname: String
    ) {
        val navController = NavHostFragment.findNavController(this)
        // The nine arguments are passed in the order the generated directions class declares them.
        val directions = ActionLantaRenFromCampToChatroomFragment(
            chatroomId, username, action, avatar, host,
            title, userId, channelName, nickname
        )
        JsonParser.navigateIfPresent(navController, directions)
    }

    override fun navigateBack() {
        // haveFinishActivity comes from this destination's nav arguments. When it is true, the
        // whole activity closes instead of the nav stack going back.
        if (args.haveFinishActivity) activity?.finish()
        else JsonParser.goBackIfPresent(NavHostFragment.findNavController(this))

    }

    override fun leaveRoom() {
        // The room is left (as the service room does) before navigating away.
        super.leaveRoom()
        navigateBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
