package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/**
 * The live room's way to the session user's own options: the same sheet, with the session user as
 * the one clicked (its role picks the own-profile options).
 */
data class ActionLantaRenFragmentToSessionUserOptionsBottomSheet(
    val room: Room,
    val sessionUser: AgoraUser
) : NavDirections {

    override val actionId: Int = R.id.action_lantaRenFragment_to_sessionUserOptionsBottomSheet

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("room", room)
            putParcelable("sessionUser", sessionUser)
            putParcelable("clickedUser", sessionUser)
            putBoolean("fromChatroom", false)
        }
}
