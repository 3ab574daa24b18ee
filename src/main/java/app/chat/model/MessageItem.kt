/*
 * Pairs a message type and id with its attributes; because every parameter has a default, Kotlin
 * also adds a no-argument constructor.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class MessageItem(@SerializedName("type") val type: String = "",
                            @SerializedName("id") val id: String = "-1",
                            @SerializedName("attributes") val attributes: MessageItemAttributes = MessageItemAttributes("", -1, "", ""))
