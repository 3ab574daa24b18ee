/*
 * Holds one chat message parsed by Gson from snake_case JSON keys. Only isMyOwnMessage and
 * messageAction, which use camelCase keys, can be changed after construction.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because id has no default, Kotlin generates no no-arg constructor, so plain Gson skips the
 * constructor and missing keys come out null or zero instead of these defaults.
 */
@Keep
data class ChatroomMessageModel(
        @SerializedName("id")
        val id: Int,

        @SerializedName("uuid")
        val uuid: String = "",

        @SerializedName("user_id")
        val userId: Int = 0,

        @SerializedName("loves_count")
        val lovesCount: Int = 0,

        @SerializedName("sent_loves")
        val sentLoves: Int = 0,

        @SerializedName("created_at")
        val created: String = "",

        @SerializedName("updated_at")
        val updated: String? = null,

        @SerializedName("deleted_at")
        val deleted: String? = null,

        @SerializedName("type")
        val type: String = "",

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("media_url")
        val mediaUrl: String? = null,

        @SerializedName("isMyOwnMessage")
        var isMyOwnMessage: Boolean = false,

        @SerializedName("messageAction")
        var messageAction: String = ""
)
