/*
 * Gson model for one message's attributes: its text, type, author user id, creation and update
 * timestamps, and an unread flag.
 */
package com.selrevel.datasource.api.data.messages

import com.google.gson.annotations.SerializedName

/** Hold information for a specific message. */
class MessagesAttributes(message: String, type: String, userId: Int, createdAt: String, updatedAt: String) {
    @SerializedName("unread")
    var unread = false
    @SerializedName("message")
    var message: String
    @SerializedName("type")
    var type: String
    @SerializedName("created_at")
    var createdAt: String
    @SerializedName("updated_at")
    var updatedAt: String

    @SerializedName("user_id")
    var userId = 0

    /**
     * The String properties have no initializers, so they get their values here, first blanks and
     * then the constructor arguments; unread is not a constructor parameter and keeps false.
     */
    init {
        this.message = ""
        this.type = ""
        this.createdAt = ""
        this.updatedAt = ""
        this.message = message
        this.type = type
        this.userId = userId
        this.createdAt = createdAt
        this.updatedAt = updatedAt
    }
}
