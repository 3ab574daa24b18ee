package app.messaging

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

/**
 * Action Global Preview Room
 */
public data class PreviewRoomAction(
    public val roomName: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_previewRoom

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("roomName", this.roomName)
        return result
    }

    override fun toString(): String = "ActionGlobalPreviewRoom(roomName=$roomName)"
}
