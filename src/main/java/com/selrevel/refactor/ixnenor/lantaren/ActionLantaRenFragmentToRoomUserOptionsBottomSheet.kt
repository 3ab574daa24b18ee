package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/**
 * The live room's way to the options sheet of a user in the room; the keys are the ones
 * UserProfileRoomOptionsBottomSheetArgs reads.
 */
data class ActionLantaRenFragmentToRoomUserOptionsBottomSheet(
    val room: Room,
    val sessionUser: AgoraUser,
    val clickedUser: AgoraUser,
    val fromChatroom: Boolean
) : NavDirections {

    override val actionId: Int = R.id.action_lantaRenFragment_to_roomUserOptionsBottomSheet

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("room", room)
            putParcelable("sessionUser", sessionUser)
            putParcelable("clickedUser", clickedUser)
            putBoolean("fromChatroom", fromChatroom)
        }
}
