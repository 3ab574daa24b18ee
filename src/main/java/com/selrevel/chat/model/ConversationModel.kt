/*
 * Wraps a single conversation item found under the response's "data" key.
 */
package com.selrevel.chat.model

import androidx.annotation.Keep
import app.chat.model.ConversationItem
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationModel(
    @SerializedName("data") val data: ConversationItem
)
