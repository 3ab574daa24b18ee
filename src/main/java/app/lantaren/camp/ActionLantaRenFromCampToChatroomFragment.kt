/*
 * Describes the navigation action from the camp screen to the chatroom destination, carrying nine
 * string values. The navigation component reads actionId to pick the destination and arguments to
 * fill the destination's bundle.
 */
package app.lantaren.camp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

data class ActionLantaRenFromCampToChatroomFragment(
        val chatroomId: String,
        val username: String,
        val action: String,
        val avatar: String,
        val host: String,
        val title: String,
        val userId: String,
        val channelName: String,
        val nickname: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_lantaRenFromCamp_to_chatroomFragment

    override val arguments: Bundle
        get() {
        val bundle = Bundle()
        // Each key equals its property name, so the receiving side must read these same nine keys;
        // every read of arguments builds a new Bundle.
        bundle.putString("chatroomId", chatroomId)
        bundle.putString("username", username)
        bundle.putString("action", action)
        bundle.putString("avatar", avatar)
        bundle.putString("host", host)
        bundle.putString("title", title)
        bundle.putString("userId", userId)
        bundle.putString("channelName", channelName)
        bundle.putString("nickname", nickname)
        return bundle
        }
}
