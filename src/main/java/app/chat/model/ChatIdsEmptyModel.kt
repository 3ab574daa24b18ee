/*
 * Gson body sending a list of user ids as "user_ids".
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class ChatIdsEmptyModel(
    @SerializedName("user_ids")
    private var userIds: Array<Int>
)
