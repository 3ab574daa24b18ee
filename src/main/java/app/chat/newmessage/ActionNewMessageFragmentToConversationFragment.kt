/*
 * Navigation directions from the new-message screen to a conversation screen, carrying the
 * conversation id and two origin flags as Bundle arguments under the navigation action's id.
 */
package app.chat.newmessage

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

data class ActionNewMessageFragmentToConversationFragment(
    val conversationId: String,
    val fromProfile: Boolean,
    val fromRequest: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_newMessageFragment_to_conversationFragment

    /**
     * A new Bundle is built on every read, so no two callers share one instance.
     */
    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        result.putBoolean("fromProfile", this.fromProfile)
        result.putBoolean("fromRequest", this.fromRequest)
        return result
    }
}
