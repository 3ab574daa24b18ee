/*
 * Gson maps a JSON media object onto this immutable value type, binding each property to the
 * snake_case key in its SerializedName annotation, such as user_name to userName.
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

/**
 * Only caption may be null, and blurredThumbnail and status default to empty strings when the
 * object is constructed in Kotlin without them.
 */
data class MessageMedia(
    @SerializedName("url")
    val url: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("duration")
    val duration: Double,
    @SerializedName("deeplink")
    val deeplink: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("user_image")
    val userImage: String,
    @SerializedName("is_exclusive")
    val isExclusive: Boolean,
    @SerializedName("is_unlocked")
    val isUnlocked: Boolean,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("blurred_thumbnail")
    val blurredThumbnail: String = "",
    @SerializedName("status")
    val status: String = ""
)
