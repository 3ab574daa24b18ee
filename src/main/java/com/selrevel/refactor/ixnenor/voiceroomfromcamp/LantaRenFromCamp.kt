package com.selrevel.refactor.ixnenor.voiceroomfromcamp

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.core.chat.listeners.navigateTo
import app.core.chat.listeners.popBack
import app.lantaren.camp.ActionLantaRenFromCampToChatroomFragment
import app.lantaren.camp.LantaRenFromCampArgs
import app.core.utils.ImageLoader
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

class LantaRenFromCamp : LantaRenWithServiceFragment() {

    /**
     * Arguments are read lazily, on the first access of args.
     */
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
        val directions = ActionLantaRenFromCampToChatroomFragment(
            chatroomId, username, action, avatar, host,
            title, userId, channelName, nickname
        )
        navController.navigateTo(directions)
    }

    override fun navigateBack() {
        // haveFinishActivity closes the whole activity instead of popping this destination off the
        // back stack.
        if (args.haveFinishActivity) activity?.finish()
        else NavHostFragment.findNavController(this).popBack()

    }

    override fun leaveRoom() {
        // The image loader is told the room is being left before navigating away.
        ImageLoader.updateFragmentState(this, leavingRoom = true)
        navigateBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
