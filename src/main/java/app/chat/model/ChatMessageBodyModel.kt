/*
 * Gson body for a message; replyToId is serialized as "message_id" and stays null by default.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class ChatMessageBodyModel(
    @SerializedName("message_type")
    private var type:String = "",
    @SerializedName("message_text")
    private var text: String = "",
    @SerializedName("message_id")
    private var replyToId: String? = null,
)
