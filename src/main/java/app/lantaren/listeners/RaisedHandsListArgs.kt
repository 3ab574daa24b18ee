package app.lantaren.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/**
 * The live room's way to its moderator options (hand raising on or off, the raised hands list, move to the
 * audience); the keys are the ones ModeratorOptionsBottomSheetArgs reads.
 */
data class RaisedHandsListArgs(
    val roomName: String,
    val user: AgoraUser,
    val raisedHandUsers: Array<AgoraUser>
) : NavDirections {

    override val actionId: Int = R.id.action_lantaRenWithServiceFragment_to_moderatorOptionsBottomSheet

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("roomName", roomName)
            putParcelable("user", user)
            putParcelableArray("raisedHandUsers", raisedHandUsers)
        }
}
