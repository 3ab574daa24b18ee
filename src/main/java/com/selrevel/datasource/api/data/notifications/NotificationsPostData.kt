/*
 * Describes a post or comment that a notification refers to, read from JSON by Gson; missing keys
 * keep the zero or empty defaults below.
 */
package com.selrevel.datasource.api.data.notifications

import com.google.gson.annotations.SerializedName

class NotificationsPostData {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("user_id")
    var userId: Int = 0
    @SerializedName("tv_id")
    var tvId: Int = 0
    @SerializedName("media")
    var media: String = ""
    @SerializedName("media_type")
    var mediaType: String = ""
    /**
     * thumbnail is nullable yet starts as empty text, so callers must handle both null and empty.
     */
    @SerializedName("thumbnail")
    var thumbnail: String? = ""
    @SerializedName("width")
    var width: Int = 0
    @SerializedName("height")
    var height: Int = 0
    @SerializedName("caption")
    var caption: String = ""
    @SerializedName("required_hearts")
    var requiredHearts: Int = 0
    @SerializedName("misabex_id")
    var misabexId: String = ""
    @SerializedName("location")
    var location: String = ""
    @SerializedName("created_at")
    var createdAt: String = ""
    @SerializedName("updated_at")
    var updatedAt: String = ""
    /**
     * commentId stays null, not zero, when the key is absent.
     */
    @SerializedName("comment_id")
    var commentId: Int?=null
}
