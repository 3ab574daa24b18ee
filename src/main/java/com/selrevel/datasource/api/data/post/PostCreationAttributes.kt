/*
 * Gson fills these mutable fields from a post's attributes object, nesting one PostCreationMedia
 * and one IxneNorPostResponse. Absent keys keep the initializer values, which are false, zero or
 * -1, and empty strings. caption is the only nullable field here, so an explicit JSON null for it
 * is an expected value.
 */
package com.selrevel.datasource.api.data.post

import com.google.gson.annotations.SerializedName

class PostCreationAttributes {

    @SerializedName("user_id")
    var userId: Int = 0
    /**
     * Because this is lateinit, reading it before Gson has set it from a media key throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("media")
    lateinit var media: PostCreationMedia
    @SerializedName("created_at")
    var createdAt: String = ""
    @SerializedName("updated_at")
    var updatedAt: String = ""
    @SerializedName("is_exclusive")
    var isExclusive: Boolean = false
    @SerializedName("caption")
    var caption: String? = ""
    @SerializedName("is_indexed")
    var isIndexed: Boolean = false
    @SerializedName("can_change_to_exlusive")
    var canChangeToExclusive: Boolean = false
    @SerializedName("is_editable")
    var isEditable: Boolean = false
    @SerializedName("is_unlocked")
    var isUnlocked: Boolean = false
    @SerializedName("location")
    var location: String = ""
    @SerializedName("required_loves")
    var requiredLoves: String = ""
    @SerializedName("is_hideable")
    var isHideable: Boolean = false
    @SerializedName("url")
    var url: String = ""
    @SerializedName("tv_id")
    var tvId: Int = -1
    @SerializedName("voice_channel_id")
    var voiceChannelId: Int = -1
    /**
     * Defaults to an empty IxneNorPostResponse rather than null.
     */
    @SerializedName("voice_channel")
    var voiceChannel: IxneNorPostResponse = IxneNorPostResponse()

}
