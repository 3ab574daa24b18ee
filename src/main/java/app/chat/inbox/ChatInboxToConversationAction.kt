/*
 * A navigation action from the chat inbox to the conversation screen. It carries a conversation id
 * and two flags, writing all three into the Bundle under the keys "conversationId", "fromProfile"
 * and "fromRequest".
 */
package app.chat.inbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

data class ChatInboxToConversationAction(
    val conversationId: String,
    val fromProfile: Boolean,
    val fromRequest: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_chatInboxFragment_to_conversationFragment2

    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        result.putBoolean("fromProfile", this.fromProfile)
        result.putBoolean("fromRequest", this.fromRequest)
        return result
    }
}
