/*
 * Wraps one message under "data"; as a plain class it compares by identity.
 */
package com.selrevel.chat.model

import androidx.annotation.Keep
import app.chat.model.MessageItem
import com.google.gson.annotations.SerializedName

@Keep
class TextMessageModel (
    @SerializedName("data") val data: MessageItem
)
