/*
 * Holds the attributes of one notification as Gson fills them from JSON, with each property bound
 * to its key by @SerializedName. Keys absent from the JSON keep the defaults set here: zero, empty
 * text, false for read and true for every is...Enabled flag.
 */
package com.selrevel.datasource.api.data.notifications

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class NotificationsAttributes {
    @SerializedName("action")
    var action: Int = 0
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("user_id")
    var user_id: Int = 0
    @SerializedName("title")
    var title: String = ""
    @SerializedName("body")
    var body: String = ""
    /**
     * Reading data or colors before Gson has set them throws UninitializedPropertyAccessException,
     * so a payload without these keys fails on first access.
     */
    @SerializedName("data")
    lateinit var data:NotificationsDataDetails
    @SerializedName("read")
    var read: Boolean = false
    @SerializedName("created_at")
    var createdAt: String = ""
    @SerializedName("colors")
    lateinit var colors : ArrayList<String>

    @SerializedName("isCommentEnabled")
    var isCommentEnabled: Boolean = true

    @SerializedName("isLikeEnabled")
    var isLikeEnabled: Boolean = true

    @SerializedName("isLoveEnabled")
    var isLoveEnabled: Boolean = true

    @SerializedName("isLiveEnabled")
    var isLiveEnabled: Boolean = true

    @SerializedName("isDirectMessageEnabled")
    var isDirectMessageEnabled: Boolean = true

    @SerializedName("isFollowerEnabled")
    var isFollowerEnabled: Boolean = true

    @SerializedName("isSubscriberEnabled")
    var isSubscriberEnabled: Boolean = true

    @SerializedName("isIxneNorEnabled")
    var isIxneNorEnabled: Boolean = true


    @SerializedName("isCampsEnabled")
    var isCampsEnabled: Boolean = true


}
