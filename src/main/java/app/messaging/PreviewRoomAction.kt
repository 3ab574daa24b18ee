/*
 * Describes the navigation to the global previewRoom action, passing the room name in the
 * arguments under "roomName".
 */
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
    override val actionId: Int get() = R.id.action_global_previewRoom

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("roomName", this.roomName)
        return result
    }

    override fun toString(): String = "ActionGlobalPreviewRoom(roomName=$roomName)"
}
