/*
 * Gson body whose defaults send "_method" as "patch", approved as 1 and muted as 0, together with
 * the given conversation ids.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class ConversationBodyAccept(
    @SerializedName("_method")
    private var method: String = "patch",
    @SerializedName("approved")
    private var approved: Int = 1,
    @SerializedName("muted")
    private var muted: Int = 0,
    @SerializedName("conversation_ids")
    private var ids: Array<String>
)
