/*
 * Describes the attributes of a shared message as Gson reads and writes them, mapping snake_case
 * JSON keys onto Kotlin properties.
 */
package com.selrevel.datasource.api.data.messages

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a parameterless constructor exists and absent keys keep these
 * defaults; photo and usersIds stay null, not empty.
 */
data class ShareMessageAttributes(
        @SerializedName("title")
        var title: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("photo")
        var photo: ArrayList<String>? = null,
        @SerializedName("badge")
        var badge: String? = "",
        @SerializedName("users_ids")
        var usersIds: ArrayList<Int>? = null,
        @SerializedName("unread")
        var unread: Boolean = false,
        @SerializedName("pinned")
        var pinned: Boolean = false,
        @SerializedName("muted")
        var muted: Boolean = false,
        @SerializedName("approved")
        var approved: Boolean = false,
        @SerializedName("created_at")
        var createdAt: String = "",
        @SerializedName("updated_at")
        var updatedAt: String = ""
)
