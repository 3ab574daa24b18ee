package app.chat.inbox

import android.os.Bundle
import com.selrevel.R

data class ChatInboxToConversationAction(
    val conversationId: String,
    val fromProfile: Boolean,
    val fromRequest: Boolean
) : r.x.n {
    override fun b(): Int {
        return R.id.action_chatInboxFragment_to_conversationFragment2
    }

    /**
     * The keys must match the names the conversation screen reads. All three are written on every
     * call.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        result.putBoolean("fromProfile", this.fromProfile)
        result.putBoolean("fromRequest", this.fromRequest)
        return result
    }
}
