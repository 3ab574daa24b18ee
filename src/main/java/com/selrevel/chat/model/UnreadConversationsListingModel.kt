/*
 * Wraps the unread conversation data found under the response's "data" key.
 */
package com.selrevel.chat.model

import androidx.annotation.Keep
import app.chat.model.UnreadData
import com.google.gson.annotations.SerializedName

@Keep
data class UnreadConversationsListingModel(
    @SerializedName("data") val data: UnreadData
)
