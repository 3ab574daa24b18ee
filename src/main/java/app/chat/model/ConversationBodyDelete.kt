/*
 * Gson body that lists conversation ids, with "_method" defaulting to "delete".
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class ConversationBodyDelete(
    @SerializedName("_method")
    private var method: String = "delete",
    @SerializedName("conversation_ids")
    private var ids: Array<String>
)
