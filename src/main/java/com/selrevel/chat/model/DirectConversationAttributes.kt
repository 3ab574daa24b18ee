/*
 * Maps a conversation's JSON attributes into one data class: title, text, photos, badge, member
 * ids, status flags, timestamps and love counts.
 */
package com.selrevel.chat.model

import unnamed.JsonName

/**
 * Generated equals and hashCode compare usersIds by array reference, so two instances whose id
 * arrays hold the same values still differ.
 */
data class DirectConversationAttributes(
    @field:JsonName("title")
    val title: String,

    @field:JsonName("keywords")
    val username: String = "null",

    @field:JsonName("text")
    val text: String,

    @field:JsonName("photo")
    var photos: ArrayList<String>,

    @field:JsonName("badge")
    val badge: String?,

    @field:JsonName("badge_url")
    val badgeUrl: String?,

    @field:JsonName("users_ids")
    val usersIds: IntArray,

    @field:JsonName("unread")
    val unread: Boolean,

    @field:JsonName("pinned")
    val pinned: Boolean,

    @field:JsonName("muted")
    val muted: Boolean,

    @field:JsonName("empty")
    val empty: Boolean,

    @field:JsonName("approved")
    val approved: Boolean,

    @field:JsonName("accepted")
    val accepted: Boolean,

    @field:JsonName("created_at")
    val created: String,

    @field:JsonName("updated_at")
    val updated: String,

    @field:JsonName("sent_loves")
    val sentLoves: Int = 0,

    @field:JsonName("remaining_loves")
    val remainingLoves: Int = 0,

    @field:JsonName("content_id")
    val contentId : Int = 0,

    @field:JsonName("content_loves_count")
    val contentLovesCount: Int = 0
) {
    /**
     * Declared outside the constructor, so it has no JSON key, starts at 0 and is left out of
     * equals, hashCode, copy and toString.
     */
    var updatedInMilliseconds: Long = 0

    companion object {
        const val VERIFIED = "blue"
    }
}
